// Stand-in for the host's Swing factory.
package com.belvidex.services.swingx;

import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JLabel;

public class SwingFactory {

    public static JLabel makeLabel( ResourceId text, JComponent labelFor ) {
        JLabel label = new JLabel( text.key );
        label.setLabelFor( labelFor );
        return label;
    }

    public static JCheckBox makeCheckBox( ResourceId text ) {
        return new JCheckBox( text.key );
    }
}
