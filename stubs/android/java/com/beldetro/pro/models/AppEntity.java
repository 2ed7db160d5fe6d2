// Stand-in for the chat SDK (com.beldetro.pro), which can't be had here: a small replacement over Smack.
package com.beldetro.pro.models;

/** Common type of users, groups and messages. */
public abstract class AppEntity {
}
