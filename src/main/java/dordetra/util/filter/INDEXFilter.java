/*
 * File-chooser filter for "ind" files described as LWPR index models. It gives the "INDEX.DIR"
 * property name to AbstractFilter.
 */
package dordetra.util.filter;

import visualizationbasics.util.filter.AbstractFilter;

public class INDEXFilter extends AbstractFilter {

    @Override
    public String getDescription() {
        return "LWPR Index Model File (*.ind)";
    }

    @Override
    public String getProperty() {
        return "INDEX.DIR";
    }

    @Override
    public String getFileExtension() {
        return "ind";
    }

}
