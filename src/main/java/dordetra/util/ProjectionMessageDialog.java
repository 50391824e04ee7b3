/*
 * Non-modal "Processing" window with an indeterminate progress bar and a message label. It can
 * only be created through the static show methods, which show it and return it. The caller keeps
 * the returned dialog, changes its text with setMessage and removes it with close. Because the
 * window's close button does nothing, close is the only way shown here to take it down.
 */
package dordetra.util;

import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.Dimension;

import javax.swing.BorderFactory;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JProgressBar;

public class ProjectionMessageDialog extends JDialog {

    private JPanel messagePanel;
    private JLabel processingLabel;
    private JProgressBar processingProgressBar;

    /**
     * Creates new form ProjectionMessageDialog
     *
     * @param parent
     */
    private ProjectionMessageDialog(JDialog parent) {
        super(parent);
        initComponents();
    }

    /**
     * Creates new form ProjectionMessageDialog
     *
     * @param parent
     */
    private ProjectionMessageDialog(JFrame parent) {
        super(parent);
        initComponents();
    }

    private void initComponents() {
        messagePanel = new JPanel();
        processingProgressBar = new JProgressBar();
        processingLabel = new JLabel();

        // Stops the user from dismissing the wait window while the work is still running.
        setDefaultCloseOperation(JDialog.DO_NOTHING_ON_CLOSE);
        setTitle("Processing");
        setResizable(false);

        messagePanel.setBorder(BorderFactory.createTitledBorder("Wait a moment"));
        messagePanel.setLayout(new BorderLayout());

        processingProgressBar.setIndeterminate(true);
        processingProgressBar.setPreferredSize(new Dimension(150, 18));
        messagePanel.add(processingProgressBar, BorderLayout.SOUTH);

        processingLabel.setText("processing...");
        messagePanel.add(processingLabel, BorderLayout.NORTH);

        getContentPane().add(messagePanel, BorderLayout.CENTER);

        pack();
    }

    /**
     * After packing to fit the message, the width is forced to 500 while the packed height is
     * kept. The dialog is then centred on the frame.
     */
    public static ProjectionMessageDialog show(JFrame parent, String message) {
        ProjectionMessageDialog ms = new ProjectionMessageDialog(parent);
        ms.processingLabel.setText(message);
        ms.pack();
        ms.setSize(500, ms.getSize().height);
        ms.setLocationRelativeTo(parent);
        ms.setVisible(true);
        return ms;
    }

    /**
     * Only a JFrame or JDialog parent produces a dialog. Any other Container, or null, returns
     * null and shows nothing, so callers must check the result. Unlike the JFrame overload, this
     * one keeps the packed width.
     */
    public static ProjectionMessageDialog show(Container parent, String message) {
        ProjectionMessageDialog ms = null;
        if (parent instanceof JFrame) {
            ms = new ProjectionMessageDialog((JFrame) parent);
            ms.setLocationRelativeTo(ms.getParent());
            ms.processingLabel.setText(message);
            ms.pack();
            ms.setVisible(true);
        } else if (parent instanceof JDialog) {
            ms = new ProjectionMessageDialog((JDialog) parent);
            ms.setLocationRelativeTo(ms.getParent());
            ms.processingLabel.setText(message);
            ms.pack();
            ms.setVisible(true);
        }

        return ms;
    }

    public void setMessage(String message) {
        processingLabel.setText(message);
    }

    public void close() {
        this.dispose();
    }

}
