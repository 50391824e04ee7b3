/*
 * Shared string names for the Delaunay, X-means, Clustream and Kmeans techniques and an axis name
 * prefix. Also inherits the constants of ProjectionConstants.
 */
package dordetra.util;

import projection.util.ProjectionConstants;

public interface DordeTraConstants extends ProjectionConstants {

    public static final String DELAUNAY = "Delaunay";
    public static final String AXIS_PREFIX = "Axis_";
    public static final String XMEANS = "X-means";
    public static final String CLUSTREAM = "Clustream";
    public static final String KMEANS = "Kmeans";
}
