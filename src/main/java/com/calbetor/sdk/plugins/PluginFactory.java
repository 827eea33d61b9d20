/*
 * Registers each SDK plugin with the SdkManager singleton under a string name.
 */
package com.calbetor.sdk.plugins;

import com.calbetor.sdk.SdkManager;

public class PluginFactory {

    /**
     * Each call creates fresh plugin instances and passes them along with their names.
     */
    public static void RegisterPlugins(){
        SdkManager.getInstance().registerPlugin("voice", new PluginVoice());
        SdkManager.getInstance().registerPlugin("AndroidMemory", new GetMemory());
        SdkManager.getInstance().registerPlugin("photo", new NewPhoto());
        SdkManager.getInstance().registerPlugin("JPush", new JPush());
        SdkManager.getInstance().registerPlugin("brightness", new Brightness());
	}

}
