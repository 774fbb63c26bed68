/*
 * Wraps another class loader: class loading goes straight to it, while resource lookups have
 * META-INF/services rewritten to assets/services, so service provider files are read from the
 * assets folder.
 */
package com.bramerel.map.utils;

import java.io.IOException;
import java.net.URL;
import java.util.Enumeration;

public class ServiceLoaderClassLoader extends ClassLoader {

    private final ClassLoader classLoader;

    public ServiceLoaderClassLoader(ClassLoader classLoader){
        this.classLoader = classLoader;
    }

    @Override
    public Class<?> loadClass(String name) throws ClassNotFoundException {
        return classLoader.loadClass(name);
    }

    @Override
    public Enumeration<URL> getResources(String name) throws IOException {
        // replaceAll takes a regex, but this pattern has no special characters, so every
        // occurrence is replaced literally.
        name = name.replaceAll("META-INF/services","assets/services");
        return classLoader.getResources(name);
    }
}
