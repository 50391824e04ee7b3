/*
 * Tests the parameter forms, the open dialog, the file filters and the wait dialog by driving them
 * as a host would. Each test builds a component, finds the fields and buttons by walking the Swing
 * tree, fills them, calls finished() or clicks a button on the event thread, and then checks the
 * component. find collects components of a type, zip writes test archives into the temporary
 * folder, and answer arms a timer that approves or cancels the next file chooser and keeps it in
 * seen. answer has to be called before the click that opens a chooser, because invokeAndWait
 * returns only once that chooser has closed. The tests share projection.properties in the working
 * directory.
 */
package dordetra;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import javax.swing.Timer;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import dordetra.technique.set.SammonMappingProjectionSetBuilderComp;
import dordetra.technique.set.SammonMappingProjectionSetBuilderParamView;
import dordetra.util.ProjectionMessageDialog;
import dordetra.util.ProjectionOpenDialog;
import dordetra.util.filter.EPSFilter;
import dordetra.util.filter.INDEXFilter;
import dordetra.view.DordeTraFrameComp;
import dordetra.view.DordeTraFrameParamView;

import visualizationbasics.util.PropertiesManager;
import visualizationbasics.util.filter.ZIPFilter;

/**
 * One test a job, each run as the host runs the forms and dialogs.
 */
class JobsTest {

    /**
     * JUnit gives each test a new temporary folder, so the folder stored for a chosen file is
     * known in advance.
     */
    @TempDir
    Path dir;

    /**
     * This is the last chooser that answer acted on, kept so that a test can check its filter and
     * starting folder after it closes.
     */
    private JFileChooser seen;

    /**
     * This runs once after all tests, because each setProperty call saves projection.properties in
     * the working directory.
     */
    @AfterAll
    static void removeProperties() {
        new File("projection.properties").delete();
    }

    /**
     * It adds each descendant of c that is of the given type, a parent before its children and in
     * component order. Tests pick fields by that order: get(2) is the third text field found. The
     * list is returned so that a call can end in get(n).
     */
    private static <T extends Component> List<T> find(Container c, Class<T> type, List<T> found) {
        for (Component child : c.getComponents()) {
            if (type.isInstance(child)) {
                found.add(type.cast(child));
            }
            // Swing components are containers too, so the walk reaches the fields nested inside
            // panels.
            if (child instanceof Container) {
                find((Container) child, type, found);
            }
        }
        return found;
    }

    /**
     * For example, zip("c.zip", 3) holds folder/ plus folder/0.txt to folder/2.txt, each of one
     * byte. getNumberInstances skips the folder entry and counts 3.
     */
    private File zip(String name, int files) throws IOException {
        File file = dir.resolve(name).toFile();
        try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(file))) {
            out.putNextEntry(new ZipEntry("folder/"));
            for (int i = 0; i < files; i++) {
                out.putNextEntry(new ZipEntry("folder/" + i + ".txt"));
                out.write('x');
            }
        }
        return file;
    }

    /**
     * Waits on the event thread for the next file chooser and approves file on it, or cancels when
     * file is null. The chooser is opened on the event thread, as a click opens it, so the answer
     * reaches it only once it waits for the user.
     */
    private void answer(File file) {
        // The Swing Timer fires on the event thread every 20 ms. Its events are still dispatched
        // while the modal chooser runs its own loop, so polling continues until the chooser shows.
        Timer timer = new Timer(20, null);
        timer.addActionListener(e -> {
            for (Window w : Window.getWindows()) {
                List<JFileChooser> choosers = find(w, JFileChooser.class, new ArrayList<>());
                // Only a showing window counts, so a chooser left hidden from an earlier call is
                // not answered.
                if (w.isShowing() && !choosers.isEmpty()) {
                    // The timer stops before it answers, so one call to answer acts on a single
                    // chooser.
                    timer.stop();
                    seen = choosers.get(0);
                    if (file == null) {
                        seen.cancelSelection();
                    } else {
                        // The file is set before approval so that the chooser hands back this file
                        // as the selection.
                        seen.setSelectedFile(file);
                        seen.approveSelection();
                    }
                    return;
                }
            }
        });
        timer.start();
    }

    @Test
    void sammonFormRaisesIterationsAndChecksValues() throws IOException {
        SammonMappingProjectionSetBuilderComp comp = new SammonMappingProjectionSetBuilderComp();
        comp.setCollection(zip("c.zip", 3).getPath());
        comp.setNumberIterations(1);
        SammonMappingProjectionSetBuilderParamView view = new SammonMappingProjectionSetBuilderParamView(comp);
        List<JTextField> fields = find(view, JTextField.class, new ArrayList<>());
        JTextField magic = fields.get(0), iterations = fields.get(1), collection = fields.get(2);
        // The component was given 1 iteration, yet the form is expected to show 3 and to have
        // written 3 back. The default magic factor is expected as the text "0.3".
        assertEquals("3", iterations.getText());
        assertEquals(3, comp.getNumberIterations());
        assertEquals("0.3", magic.getText());

        magic.setText("0.7");
        iterations.setText("0");
        collection.setText("other.zip");
        view.finished();
        assertEquals(0.7f, comp.getMagicFactor());
        assertEquals(0, comp.getNumberIterations());
        assertEquals("other.zip", comp.getCollection());
        // The test never creates other.zip, so opening it throws, the error is logged and the
        // count is 0.
        assertEquals(0, comp.getNumberInstances());

        // A blank collection field is expected to keep the stored collection rather than fail.
        collection.setText("");
        view.finished();
        assertEquals("other.zip", comp.getCollection());

        // Each row holds the magic text, the iterations text and the expected message. One value
        // in each row is bad and the other is good, so the message can come only from the bad
        // field.
        String[][] bad = {{"", "5", "The magic factor should be provided."},
            {"0", "5", "The magic factor should be positive."},
            {"1", "", "The number of iterations should be provided."},
            {"1", "-1", "The number of iterations should be positive."}};
        for (String[] values : bad) {
            magic.setText(values[0]);
            iterations.setText(values[1]);
            // The message is compared exactly, since it is the text the host's dialog shows.
            assertEquals(values[2], assertThrows(IOException.class, view::finished).getMessage());
        }
    }

    @Test
    void searchPutsTheChosenZipInTheFieldAndRemembersItsFolder() throws Exception {
        File chosen = zip("chosen.zip", 1);
        SammonMappingProjectionSetBuilderParamView view =
                new SammonMappingProjectionSetBuilderParamView(new SammonMappingProjectionSetBuilderComp());
        JButton search = find(view, JButton.class, new ArrayList<>()).get(0);
        JTextField collection = find(view, JTextField.class, new ArrayList<>()).get(2);

        answer(chosen);
        SwingUtilities.invokeAndWait(search::doClick);
        assertTrue(seen.getFileFilter() instanceof ZIPFilter);
        assertEquals(chosen.getAbsolutePath(), collection.getText());
        // The parent folder of the chosen file, here the temporary folder, is stored under the ZIP
        // filter's key.
        assertEquals(dir.toFile().getAbsolutePath(),
                PropertiesManager.getInstance("projection.properties").getProperty("ZIP.DIR"));

        // A cancel checks that the chooser opens in the remembered folder and that the field keeps
        // the earlier path.
        answer(null);
        SwingUtilities.invokeAndWait(search::doClick);
        assertEquals(dir.toFile().getAbsoluteFile(), seen.getCurrentDirectory().getAbsoluteFile());
        assertEquals(chosen.getAbsolutePath(), collection.getText());
    }

    @Test
    void frameFormShowsAndStoresTheTitle() throws IOException {
        DordeTraFrameComp comp = new DordeTraFrameComp();
        comp.setTitle("Old");
        DordeTraFrameParamView view = new DordeTraFrameParamView(comp);
        JTextField title = find(view, JTextField.class, new ArrayList<>()).get(0);
        assertEquals("Old", title.getText());
        // The spaces are expected to survive, so the form must store the title untrimmed.
        title.setText(" New ");
        view.finished();
        assertEquals(" New ", comp.getTitle());
    }

    @Test
    void waitDialogShowsOverFramesAndDialogsOnly() {
        JFrame frame = new JFrame();
        JDialog parentDialog = new JDialog(frame);
        ProjectionMessageDialog overFrame = ProjectionMessageDialog.show(frame, "Loading");
        ProjectionMessageDialog overDialog = ProjectionMessageDialog.show((Container) parentDialog, "Reading");
        for (ProjectionMessageDialog dialog : new ProjectionMessageDialog[]{overFrame, overDialog}) {
            assertTrue(dialog.isVisible());
            JLabel label = find(dialog.getContentPane(), JLabel.class, new ArrayList<>()).get(0);
            dialog.setMessage("Done");
            assertEquals("Done", label.getText());
            dialog.close();
            // close is expected to dispose the dialog, not only to hide it.
            assertFalse(dialog.isDisplayable());
        }
        assertEquals(frame, overFrame.getOwner());
        assertEquals(parentDialog, overDialog.getOwner());
        // A plain panel with no frame or dialog above it gives null instead of a dialog.
        assertNull(ProjectionMessageDialog.show(new JPanel(), "Nothing"));
        frame.dispose();
    }

    @Test
    void filtersShowTheirFilesAndRememberTheirFolders() throws Exception {
        File folder = dir.toFile();
        // Folders are accepted so that the chooser can browse. The extension check ignores case,
        // so plot.EPS passes.
        assertTrue(new EPSFilter().accept(folder));
        assertTrue(new EPSFilter().accept(new File("plot.EPS")));
        assertFalse(new EPSFilter().accept(new File("model.ind")));
        assertTrue(new INDEXFilter().accept(new File("model.ind")));
        assertFalse(new INDEXFilter().accept(new File("plot.eps")));

        // getInstance keeps one manager per file name, so this is the manager that showOpenDialog
        // writes to.
        PropertiesManager spm = PropertiesManager.getInstance("projection.properties");
        File epsFolder = dir.resolve("eps").toFile(), indFolder = dir.resolve("ind").toFile();
        // The eps and ind folders are never created, and the value stored is simply the parent
        // path of the selected file.
        answer(new File(epsFolder, "plot.eps"));
        SwingUtilities.invokeAndWait(() -> ProjectionOpenDialog.showOpenDialog(spm, new EPSFilter(), null));
        answer(new File(indFolder, "model.ind"));
        SwingUtilities.invokeAndWait(() -> ProjectionOpenDialog.showOpenDialog(spm, new INDEXFilter(), null));
        // Each filter has its own key, so the second choice leaves the first folder in place.
        assertEquals(epsFolder.getAbsolutePath(), spm.getProperty("EPS.DIR"));
        assertEquals(indFolder.getAbsolutePath(), spm.getProperty("INDEX.DIR"));
    }
}
