package dordetra.technique.set;

import java.io.IOException;
import java.util.Enumeration;
import java.util.logging.Level;
import java.util.logging.Logger;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

/**
 * Builds a projection set with Sammon's mapping: holds the magic factor, the iteration count and the
 * collection, a ZIP file whose files are the instances.
 */
public class SammonMappingProjectionSetBuilderComp {

    private float magicFactor = 0.3f;
    private int numberIterations = 50;
    private String collection;

    public float getMagicFactor() {
        return magicFactor;
    }

    public void setMagicFactor(float magicFactor) {
        this.magicFactor = magicFactor;
    }

    public int getNumberIterations() {
        return numberIterations;
    }

    public void setNumberIterations(int numberIterations) {
        this.numberIterations = numberIterations;
    }

    public String getCollection() {
        return collection;
    }

    public void setCollection(String collection) {
        this.collection = collection;
    }

    /**
     * Counts the files (entries that are not folders) of the collection. No collection gives 0, and
     * so does a file that cannot be read, which is logged.
     */
    public int getNumberInstances() {
        int count = 0;
        if (collection != null) {
            try (ZipFile zip = new ZipFile(collection)) {
                Enumeration<? extends ZipEntry> entries = zip.entries();
                while (entries.hasMoreElements()) {
                    if (!entries.nextElement().isDirectory()) {
                        count++;
                    }
                }
            } catch (IOException ex) {
                Logger.getLogger(SammonMappingProjectionSetBuilderComp.class.getName()).log(Level.SEVERE, null, ex);
                return 0;
            }
        }
        return count;
    }
}
