/*
 * Plugin with no behaviour beyond the Context that PluginInstance stores.
 */
package com.calbetor.sdk.plugins;

import com.calbetor.sdk.PluginInstance;

public class Brightness extends PluginInstance {
}
