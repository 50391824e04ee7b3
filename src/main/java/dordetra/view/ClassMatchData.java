/*
 * Package-private holder for three counts and a TreeMap whose Float keys each lead to a map from
 * Float to Integer. The constructor keeps the caller's map object itself, so later changes made
 * through either reference are shared.
 */
package dordetra.view;

import java.util.HashMap;
import java.util.TreeMap;

class ClassMatchData {

    public int numMatching;
    public int numNonMatching;
    public int numNonCorresponding;
    public TreeMap<Float, HashMap<Float, Integer>> confuseData;

    public ClassMatchData(int numMatching, int numNonMatching, int numNonCorresponding, TreeMap<Float, HashMap<Float, Integer>> confuseData) {
        this.numMatching = numMatching;
        this.numNonMatching = numNonMatching;
        this.numNonCorresponding = numNonCorresponding;
        this.confuseData = confuseData;
    }
}
