package shuZAUt_party;

/** Envelope of a Pomelo response: a code (0 = ok), a message and the data. */
public class PomeloResponse<T> {

    public long I6CMfWo_party;

    public String message;

    public T data;
}
