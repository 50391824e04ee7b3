/*
 * Edits a single value, the title of a DordeTraFrameComp, through a labelled text field. reset
 * copies the component's title into the field, and finished writes the field's text back. No check
 * is made and no IOException is ever thrown, so an empty field gives an empty title.
 */
package dordetra.view;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.io.IOException;

import javax.swing.JLabel;
import javax.swing.JTextField;

import vispipelinebasics.interfaces.AbstractParametersView;

/**
 * Edits the frame title of a DordeTraFrameComp.
 */
public class DordeTraFrameParamView extends AbstractParametersView {

    private DordeTraFrameComp comp;
    private JLabel titleLabel;
    private JTextField titleTextField;

    /**
     * Creates new DordeTraFrameParamView
     *
     * @param comp
     */
    public DordeTraFrameParamView(DordeTraFrameComp comp) {
        initComponents();

        // The component must be set before reset, which reads its title.
        this.comp = comp;

        reset();

    }

    /**
     * This method is called from within the constructor to initialize the form.
     */
    private void initComponents() {
        titleLabel = new JLabel();
        titleTextField = new JTextField();

        setLayout(new GridBagLayout());

        titleLabel.setText("Frame Title:");
        GridBagConstraints gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.insets = new Insets(3, 3, 3, 3);
        add(titleLabel, gridBagConstraints);

        titleTextField.setColumns(15);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.insets = new Insets(4, 4, 4, 4);
        add(titleTextField, gridBagConstraints);

    }

    @Override
    public void finished() throws IOException {
        // The text is stored exactly as typed, including spaces at either end.
        comp.setTitle(titleTextField.getText());
    }

    @Override
    public void reset() {
        titleTextField.setText(comp.getTitle());
    }
}
