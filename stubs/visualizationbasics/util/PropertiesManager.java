/*
 * Stand-in for the visualization library's PropertiesManager, which is not available here: only the
 * members that this project calls.
 */
package visualizationbasics.util;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Keeps a properties file of the working directory, one manager per file name.
 */
public class PropertiesManager {

    private static final Map<String, PropertiesManager> instances = new HashMap<String, PropertiesManager>();
    private final File file;
    private final Properties properties = new Properties();

    private PropertiesManager(String filename) throws IOException {
        file = new File(filename);
        if (file.exists()) {
            try (InputStream in = new FileInputStream(file)) {
                properties.load(in);
            }
        }
    }

    public static synchronized PropertiesManager getInstance(String filename) throws IOException {
        PropertiesManager instance = instances.get(filename);
        if (instance == null) {
            instance = new PropertiesManager(filename);
            instances.put(filename, instance);
        }
        return instance;
    }

    public String getProperty(String key) {
        return properties.getProperty(key);
    }

    /**
     * Sets the value and saves the file; a file that cannot be written is logged.
     */
    public void setProperty(String key, String value) {
        properties.setProperty(key, value);
        try (OutputStream out = new FileOutputStream(file)) {
            properties.store(out, null);
        } catch (IOException ex) {
            Logger.getLogger(PropertiesManager.class.getName()).log(Level.SEVERE, null, ex);
        }
    }
}
