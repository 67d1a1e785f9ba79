package com.taldano.speech;

import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.internal.bytecode.InstrumentationConfiguration;

import java.io.File;
import java.io.IOException;

import stubserver.AppServer;

/**
 * Robolectric with the outside servers' stand-ins (stubs/server) started once in this JVM, outside the sandboxes, and
 * the app's server setting (speech.base.url) pointed at them on this machine.
 */
public class AppTestRunner extends RobolectricTestRunner {

    static {
        try {
            int port = AppServer.start(0, new File("target/videos"));
            System.setProperty("speech.base.url", "http://localhost:" + port + "/");
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    public AppTestRunner(Class<?> testClass) throws InitializationError {
        super(testClass);
    }

    @Override
    protected InstrumentationConfiguration createClassLoaderConfig(FrameworkMethod method) {
        return new InstrumentationConfiguration.Builder(super.createClassLoaderConfig(method))
                .doNotAcquirePackage("stubserver").build();
    }
}
