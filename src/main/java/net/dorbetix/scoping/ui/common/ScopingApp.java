/*
 * Concrete application class that adds nothing to ScopingAppBase.
 */
package net.dorbetix.scoping.ui.common;

import application.ScopingAppBase;

public final class ScopingApp extends ScopingAppBase {
}
