/*
 * Base for strategies that probe the resolver's URLs. start builds one Candidate per URL, giving
 * it that URL's summed stored weight and a fresh Endpoint registered with the resolver, then
 * orders the candidates heaviest first. Subclasses call super.start before touching candidates.
 * checkAllFailed notifies the resolver only when every candidate holds a socket in one of two
 * specific states.
 */
package EvleVio;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public abstract class ProbeSelector {
    protected final UrlResolver resolver;
    protected Candidate[] candidates;
    protected boolean done = false;
    Candidate winner;

    abstract String getName();

    /**
     * Per-URL probe state. Subclasses fill request, rank and staggerIndex, and write results
     * through endpoint.
     */
    class Candidate
    {
        String url;
        CandidateSocket request;
        public UrlResolver.Endpoint endpoint;
        public int rank;
        public int weight;
        public int staggerIndex;
    }

    ProbeSelector(UrlResolver resolver)
    {
        this.resolver = resolver;
    }

    public void start() {
        String[] urls = this.resolver.urls;
        List<Candidate> cans = new ArrayList<Candidate>();
        for (String s: urls)
        {
            Candidate c = new Candidate();
            c.url = s;
            c.weight = this.resolver.getWeight(s);
            c.endpoint = this.resolver.newEndpoint(s);
            cans.add(c);
        }
        //从重到轻, 从大到小排序. weight越大的排在最前面
        Collections.sort(cans, new Comparator() {
            @Override
            public int compare(Object o1, Object o2) {
                return compareCandidates((Candidate) o1, (Candidate) o2);
            }

            public int compareCandidates(Candidate a, Candidate b) {
                // Example: weights 5 and 2 give d = 3 and return -1, so the weight-5 URL sorts
                // first. Collections.sort is stable, so equal weights keep the resolver's URL
                // order.
                int d = (a.weight - b.weight);
                if (d > 0) return -1;
                if (d < 0) return 1;
                return 0;
            }
        });
        this.candidates = new Candidate[urls.length];
        cans.toArray(this.candidates);
    }

    protected void checkAllFailed()
    {
        int count = 0;
        for (int i = 0; i < candidates.length; i++) {
            Candidate c = candidates[i];
            // The null checks skip slots cleared by StaggeredSelector and candidates whose socket
            // has not been created yet.
            if (c != null && c.request != null && (c.request.getState() == CandidateSocket.State.DF8bKDP_party || c.request.getState() == CandidateSocket.State.hfma6JY_party)) {
                count++;
            }
        }
        // Such skipped slots are never counted, so while any exist the failure callback cannot
        // fire.
        if (count == candidates.length) {
            resolver.onFailed(this);
        }
    }
}
