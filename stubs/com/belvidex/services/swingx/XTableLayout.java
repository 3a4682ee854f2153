// Stand-in for the host's table layout (gaps: column, row). Constraints: "column row width height
// [left|center|fill [top|center|fill [weightx weighty]]]"; "+" is next to, "." the same as the last.
package com.belvidex.services.swingx;

import static java.awt.GridBagConstraints.*;

import java.awt.Component;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

public class XTableLayout extends GridBagLayout {

    private final Insets gaps;
    private GridBagConstraints last = new GridBagConstraints();

    public XTableLayout( int columnGap, int rowGap ) {
        gaps = new Insets( 0, 0, rowGap, columnGap );
    }

    @Override
    public void addLayoutComponent( Component component, Object constraints ) {
        String[] p = "0 0 1 1 fill fill 0 0".split( " " );
        // Unlike GridBagLayout, which takes GridBagConstraints or null, this stub casts the
        // constraint to String, so either of those throws.
        String[] given = ( (String) constraints ).split( " " );
        System.arraycopy( given, 0, p, 0, given.length );
        boolean left = p[4].equals( "left" );
        boolean fillX = p[4].equals( "fill" ), fillY = p[5].equals( "fill" );
        last = new GridBagConstraints( place( p[0], last.gridx, last.gridwidth ),
                place( p[1], last.gridy, last.gridheight ), Integer.parseInt( p[2] ), Integer.parseInt( p[3] ),
                Double.parseDouble( p[6] ), Double.parseDouble( p[7] ),
                p[5].equals( "top" ) ? ( left ? NORTHWEST : NORTH ) : left ? WEST : CENTER,
                fillX ? ( fillY ? BOTH : HORIZONTAL ) : fillY ? VERTICAL : NONE, gaps, 0, 0 );
        super.addLayoutComponent( component, last );
    }

    private static int place( String part, int last, int span ) {
        return part.equals( "+" ) ? last + span : part.equals( "." ) ? last : Integer.parseInt( part );
    }
}
