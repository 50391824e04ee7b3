/*
 * Stand-in for the pipeline host's AbstractParametersView, which is not available here: only the
 * members that this project calls.
 */
package vispipelinebasics.interfaces;

import java.io.IOException;

import javax.swing.JPanel;

/**
 * A parameter form that the host shows for a component.
 */
public abstract class AbstractParametersView extends JPanel {

    /**
     * The host calls this when it shows the form: fills the form from the component.
     */
    public abstract void reset();

    /**
     * The host calls this on OK: checks the form and stores it in the component.
     *
     * @throws IOException when a value is missing or wrong, with its message
     */
    public abstract void finished() throws IOException;
}
