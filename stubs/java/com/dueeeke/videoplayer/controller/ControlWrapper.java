/*
 * Stand-in for DKPlayer 3's ControlWrapper (com.dueeeke.videoplayer.controller), a library no
 * registry serves: the tree only declares fields of this type and never calls it.
 */
package com.dueeeke.videoplayer.controller;

public class ControlWrapper {
}
