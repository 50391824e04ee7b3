/*
 * File-chooser filter for files ending in "eps". It gives its description and the "EPS.DIR"
 * property name to AbstractFilter.
 */
package dordetra.util.filter;

import visualizationbasics.util.filter.AbstractFilter;

public class EPSFilter extends AbstractFilter {

    @Override
    public String getDescription() {
        return "EPS file (*.eps)";
    }

    @Override
    public String getProperty() {
        return "EPS.DIR";
    }

    @Override
    public String getFileExtension() {
        return "eps";
    }

}
