/*
 * Stand-in for the visualization library's ZIPFilter, which is not available here.
 */
package visualizationbasics.util.filter;

public class ZIPFilter extends AbstractFilter {

    @Override
    public String getDescription() {
        return "ZIP file (*.zip)";
    }

    @Override
    public String getProperty() {
        return "ZIP.DIR";
    }

    @Override
    public String getFileExtension() {
        return "zip";
    }

}
