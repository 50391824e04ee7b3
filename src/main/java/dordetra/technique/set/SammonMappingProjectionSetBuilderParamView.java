/*
 * Swing form that edits a SammonMappingProjectionSetBuilderComp: a magic factor, a number of
 * iterations and a collection file name. The constructor builds the widgets, stores the component,
 * then calls reset, which copies the component's values into the fields. finished runs the other
 * way: it validates the fields and writes them back, throwing IOException on the first bad value.
 * The Search button opens a ZIP file dialog through ProjectionOpenDialog and puts the chosen path
 * into the file name field, where finished will pick it up.
 */
package dordetra.technique.set;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.IOException;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

import dordetra.util.ProjectionOpenDialog;

import vispipelinebasics.interfaces.AbstractParametersView;

import visualizationbasics.util.PropertiesManager;
import visualizationbasics.util.filter.ZIPFilter;

public class SammonMappingProjectionSetBuilderParamView extends AbstractParametersView {

    private SammonMappingProjectionSetBuilderComp comp;
    private JButton collectionButton;
    private JPanel collectionPanel;
    private JTextField collectionTextField;
    private JPanel improvementPanel;
    private JLabel magicFactorLabel;
    private JTextField magicFactorTextField;
    private JLabel collectionLabel;
    private JLabel nIterationsLabel;
    private JTextField nIterationsTextField;

    public SammonMappingProjectionSetBuilderParamView(SammonMappingProjectionSetBuilderComp comp) {
        initComponents();

        // The component must be stored before reset runs, because reset reads and writes it
        // straight away.
        this.comp = comp;

        reset();

    }

    private void initComponents() {
        improvementPanel = new JPanel();
        nIterationsLabel = new JLabel();
        magicFactorLabel = new JLabel();
        magicFactorTextField = new JTextField();
        nIterationsTextField = new JTextField();
        collectionPanel = new JPanel();
        collectionLabel = new JLabel();
        collectionTextField = new JTextField();
        collectionButton = new JButton();

        setBorder(BorderFactory.createTitledBorder("Sammon's Mapping Parameters"));
        setLayout(new GridBagLayout());

        improvementPanel.setBorder(BorderFactory.createTitledBorder("Projection Improvement (Force)"));
        improvementPanel.setLayout(new GridBagLayout());

        nIterationsLabel.setText("Number of iterations");
        GridBagConstraints gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(3, 3, 3, 3);
        improvementPanel.add(nIterationsLabel, gridBagConstraints);

        magicFactorLabel.setText("Magic Factor");
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(3, 3, 3, 3);
        improvementPanel.add(magicFactorLabel, gridBagConstraints);

        magicFactorTextField.setColumns(5);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(3, 3, 3, 3);
        improvementPanel.add(magicFactorTextField, gridBagConstraints);

        nIterationsTextField.setColumns(5);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(3, 3, 3, 3);
        improvementPanel.add(nIterationsTextField, gridBagConstraints);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        add(improvementPanel, gridBagConstraints);

        collectionPanel.setBorder(BorderFactory.createTitledBorder(""));
        collectionPanel.setLayout(new GridBagLayout());

        collectionLabel.setText("File name : ");
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.insets = new Insets(3, 3, 3, 3);
        collectionPanel.add(collectionLabel, gridBagConstraints);

        collectionTextField.setColumns(35);
        collectionTextField.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                collectionTextFieldActionPerformed(evt);
            }
        });
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.insets = new Insets(3, 3, 3, 3);
        collectionPanel.add(collectionTextField, gridBagConstraints);

        collectionButton.setText("Search...");
        collectionButton.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                collectionButtonActionPerformed(evt);
            }
        });
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.insets = new Insets(3, 3, 3, 3);
        collectionPanel.add(collectionButton, gridBagConstraints);

        // The file panel goes in grid row 2 of the outer layout, below the improvement panel in
        // row 0.
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.fill = GridBagConstraints.VERTICAL;
        add(collectionPanel, gridBagConstraints);
    }

    private void collectionTextFieldActionPerformed(ActionEvent evt) {
    }

    /**
     * Reads the shared "projection.properties" settings, then shows an open dialog limited to ZIP
     * files with this panel as parent. The field changes only when the user approves a file. An
     * IOException is logged and the field is left as it was.
     */
    private void collectionButtonActionPerformed(ActionEvent evt) {
        try {
            PropertiesManager spm = PropertiesManager.getInstance("projection.properties");
            int result = ProjectionOpenDialog.showOpenDialog(spm, new ZIPFilter(), this);
            if (result == JFileChooser.APPROVE_OPTION) {
                collectionTextField.setText(ProjectionOpenDialog.getFilename());
            }
        } catch (IOException ex) {
            Logger.getLogger(SammonMappingProjectionSetBuilderParamView.class.getName()).log(Level.SEVERE, null, ex);
        }
    }

    @Override
    public void reset() {
        // Writes back into the component as well as the view: iterations are raised to at least
        // the number of instances. For example, 500 instances and 100 iterations become 500
        // iterations, both stored and shown.
        comp.setNumberIterations(Math.max(comp.getNumberInstances(), comp.getNumberIterations()));
        magicFactorTextField.setText(Float.toString(comp.getMagicFactor()));
        nIterationsTextField.setText(Integer.toString(comp.getNumberIterations()));
        // A null collection leaves whatever text the field already held.
        if (comp.getCollection() != null) {
            collectionTextField.setText(comp.getCollection());
        }
    }

    @Override
    public void finished() throws IOException {
        // Fields are checked in order and each valid value is written at once. So if the iteration
        // count fails, the new magic factor is already set on the component. Text that is not a
        // number makes parseFloat or parseInt throw NumberFormatException, which is not an
        // IOException.
        if (magicFactorTextField.getText().trim().length() > 0) {
            float mfactor = Float.parseFloat(magicFactorTextField.getText());
            if (mfactor > 0) {
                comp.setMagicFactor(mfactor);
            } else {
                throw new IOException("The magic factor should be positive.");
            }
        } else {
            throw new IOException("The magic factor should be provided.");
        }

        if (nIterationsTextField.getText().trim().length() > 0) {
            int nit = Integer.parseInt(nIterationsTextField.getText());
            // Accepts zero and any larger value, so "0" is stored as zero iterations.
            if (nit > -1) {
                comp.setNumberIterations(nit);
            } else {
                throw new IOException("The number of iterations should be positive.");
            }
        } else {
            throw new IOException("The number of iterations should be provided.");
        }

        // An empty field keeps the component's current collection. Text made only of spaces is not
        // empty and is stored as it is.
        if (!collectionTextField.getText().isEmpty()) {
            comp.setCollection(collectionTextField.getText());
        }
    }
}
