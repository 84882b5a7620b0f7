/*
 * Declares StringDecoder, an empty public class with no members.
 */
package DaldeLor;

public class StringDecoder {
}
