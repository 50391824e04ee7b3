/*
 * Stand-in for the projection library's ProjectionConstants, which is not available here: nothing in
 * this project uses its members, so it is empty.
 */
package projection.util;

public interface ProjectionConstants {
}
