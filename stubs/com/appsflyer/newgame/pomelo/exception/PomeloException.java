// Stand-in for the Pomelo client library's exception (com.appsflyer.newgame.pomelo.exception): a failure to encode or
// decode a Pomelo message.
package com.appsflyer.newgame.pomelo.exception;

public class PomeloException extends Exception {

    public PomeloException(String message) {
        super(message);
    }
}
