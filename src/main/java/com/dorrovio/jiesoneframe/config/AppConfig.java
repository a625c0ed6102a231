/*
 * Mutable static flags, both false unless code sets them at run time.
 */
package com.dorrovio.jiesoneframe.config;

/**
 * Build switches: DEBUG logs requests, devMode lets the splash screen take a custom API address.
 */
public class AppConfig {

    public static boolean DEBUG = false;

    public static boolean devMode = false;
}
