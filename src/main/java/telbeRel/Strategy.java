/*
 * Shared base for the strategies. prepare builds one Entry per url of the selector, with the url's
 * summed past weight as its score and a fresh history record, and sorts the entries highest score
 * first. Subclasses create the sockets and set resolved and winner. checkCompleted reports failure
 * to the selector when every entry's socket has reached one of two states.
 */
package telbeRel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public abstract class Strategy {
    Entry winner;
    /**
     * Set by a subclass on the first open so that only one winner is reported.
     */
    protected boolean resolved = false;
    protected Entry[] entries;
    protected final UrlSelector selector;

    Strategy(UrlSelector selector) {
        this.selector = selector;
    }

    public void prepare() {
        final String[] urls = selector.urls;
        List<Entry> entries = new ArrayList<>();
        for (String url : urls) {
            final Entry e = new Entry();
            e.url = url;
            e.score = selector.getWeight(url);
            e.history = selector.addHistory(url);
            entries.add(e);
        }

        // highest score first
        Collections.sort(entries, new Comparator() {
            public int compare(Object o, Object o2) {
                return compareEntries((Entry) o, (Entry) o2);
            }

            public int compareEntries(Entry e1, Entry e2) {
                // Equal scores return 0, and Collections.sort is stable, so ties keep the order of
                // selector.urls.
                int flag = e1.score - e2.score;
                if (flag > 0) {
                    return -1;
                }
                if (flag < 0) {
                    return 1;
                }
                return 0;
            }
        });
        this.entries = new Strategy.Entry[urls.length];
        entries.toArray(this.entries);
    }

    protected void checkCompleted() {
        int totalCount = 0;
        for (int i = 0; i < entries.length; i++) {
            Entry entry = entries[i];
            if (entry != null && entry.request != null) {
                // Null entries and entries without a socket are not counted, so failure is
                // reported only if every entry has a socket in state Vzgn78q_party or
                // yylQ1ss_party.
                if (entry.request.getState() == RaceSocket.State.Vzgn78q_party ||
                        entry.request.getState() == RaceSocket.State.yylQ1ss_party) {
                    totalCount++;
                }
            }
        }
        if (totalCount == entries.length) {
            selector.onFailure(this);
        }
    }

    abstract String getName();

    class Entry {
        String url;
        RaceSocket request;
        public int score;
        /**
         * Launch position, set only by StaggeredStrategy.
         */
        public int index;
        /**
         * Opening order starting at 1, set only by ParallelStrategy.
         */
        public int rank;
        /**
         * Record appended to the url's history in prepare; the strategies write its weight.
         */
        public UrlSelector.Weight history;
    }
}
