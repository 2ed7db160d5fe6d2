/*
 * Smack stanza filter that accepts a stanza only when it is an instance of CarbonGroupJoinIQ, so a
 * listener registered with it sees no other stanza type.
 */
package com.beldetro.pro.filters;

import com.beldetro.pro.core.CarbonGroupJoinIQ;

import org.jivesoftware.smack.filter.StanzaFilter;
import org.jivesoftware.smack.packet.Stanza;

public class CarbonGroupJoinFilter implements StanzaFilter {

    private static final String TAG = "CarbonGroupJoinListener";


    @Override
    public boolean accept(Stanza packet) {
        if(packet instanceof CarbonGroupJoinIQ){
            return true;
        }
        return false;
    }
}
