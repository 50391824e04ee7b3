package dordetra.example;

import java.io.IOException;

import javax.swing.JFrame;
import javax.swing.JOptionPane;

import dordetra.technique.set.SammonMappingProjectionSetBuilderComp;
import dordetra.technique.set.SammonMappingProjectionSetBuilderParamView;
import dordetra.util.ProjectionMessageDialog;
import dordetra.view.DordeTraFrameComp;
import dordetra.view.DordeTraFrameParamView;

import vispipelinebasics.interfaces.AbstractParametersView;

/**
 * Does the pipeline host's part, which is not available here: shows the parameter forms of two
 * components, prints what they hold, then shows the wait dialog over a frame with that title.
 */
public class HostExample {

    /**
     * Shows the form in an OK/Cancel dialog until OK passes finished() or the user cancels.
     */
    private static void edit(AbstractParametersView view, String title) {
        while (JOptionPane.showConfirmDialog(null, view, title, JOptionPane.OK_CANCEL_OPTION,
                JOptionPane.PLAIN_MESSAGE) == JOptionPane.OK_OPTION) {
            try {
                view.finished();
                return;
            } catch (IOException | NumberFormatException ex) {
                JOptionPane.showMessageDialog(null, ex.getMessage(), title, JOptionPane.ERROR_MESSAGE);
            }
        }
    }

    public static void main(String[] args) throws InterruptedException {
        SammonMappingProjectionSetBuilderComp sammon = new SammonMappingProjectionSetBuilderComp();
        edit(new SammonMappingProjectionSetBuilderParamView(sammon), "Sammon's Mapping");
        System.out.println("Magic factor: " + sammon.getMagicFactor());
        System.out.println("Iterations: " + sammon.getNumberIterations());
        System.out.println("Collection: " + sammon.getCollection());
        System.out.println("Instances: " + sammon.getNumberInstances());

        DordeTraFrameComp frameComp = new DordeTraFrameComp();
        edit(new DordeTraFrameParamView(frameComp), "Frame");
        System.out.println("Title: " + frameComp.getTitle());

        JFrame frame = new JFrame(frameComp.getTitle());
        frame.setSize(400, 300);
        frame.setVisible(true);
        ProjectionMessageDialog dialog = ProjectionMessageDialog.show(frame, "Counting the instances...");
        dialog.setMessage(sammon.getNumberInstances() + " instances");
        Thread.sleep(2000);
        dialog.close();
        frame.dispose();
        System.exit(0);
    }
}
