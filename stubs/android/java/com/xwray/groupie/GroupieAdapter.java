// Stand-in for Groupie's GroupieAdapter (com.xwray.groupie); the Groupie library is not served by any registry here.
package com.xwray.groupie;

/** A GroupAdapter with plain GroupieViewHolders. */
public class GroupieAdapter extends GroupAdapter<GroupieViewHolder> {
}
