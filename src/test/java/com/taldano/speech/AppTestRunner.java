package com.taldano.speech;

import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.internal.bytecode.InstrumentationConfiguration;
import org.robolectric.internal.bytecode.Sandbox;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Method;

import stubserver.AppServer;
import stubserver.BaiduServer;

/**
 * Robolectric with the outside servers' stand-ins (stubs/server) started once in this JVM, outside the sandboxes: the
 * app's settings (speech.base.url, the Baidu keys, which both sides read) and, through jdk.net.hosts.file, Baidu's host names point at this machine.
 */
public class AppTestRunner extends RobolectricTestRunner {

    static {
        // A static block, so the servers start once per JVM, before any test.
        try {
            // Port 0 lets the system pick a free port.
            int port = AppServer.start(0, new File("target/videos"));
            System.setProperty("speech.base.url", "http://localhost:" + port + "/");
            String[] keys = new String[4];
            String[] names = {"speech.baidu.ocr.appkey", "speech.baidu.ocr.secret", "speech.baidu.trans.appid", "speech.baidu.trans.secret"};
            for (int i = 0; i < 4; i++) {
                // Defaults strip the 13-character "speech.baidu." prefix:
                // "speech.baidu.ocr.appkey" → "test-ocr-appkey".
                keys[i] = System.getProperty(names[i], "test-" + names[i].substring(13).replace('.', '-'));
                // The value is written back so the app and the local server read the same key.
                System.setProperty(names[i], keys[i]);
            }
            BaiduServer.start(keys[0], keys[1], keys[2], keys[3]);
            // Points the JVM's TLS at the server's trust store so HTTPS connections to it
            // validate.
            System.setProperty("javax.net.ssl.trustStore", BaiduServer.trustStore());
            System.setProperty("javax.net.ssl.trustStorePassword", "changeit");
        } catch (IOException e) {
            // If a server fails to start, loading the runner fails and no test runs.
            throw new IllegalStateException(e);
        }
    }

    public AppTestRunner(Class<?> testClass) throws InitializationError {
        super(testClass);
    }

    /**
     * The app's preference singletons and FileProvider's roots outlive Robolectric's application (and its folders) of a
     * test: each test starts without them.
     */
    @Override
    protected void beforeTest(Sandbox sandbox, FrameworkMethod method, Method bootstrappedMethod) throws Throwable {
        super.beforeTest(sandbox, method, bootstrappedMethod);
        String[][] statics = {{"com.taldano.speech.cache.PreferencesRepository", "INSTANCE"},
                {"com.taldano.speech.cache.PreferencesLocalDataSource", "INSTANCE"}, {"androidx.core.content.FileProvider", "sCache"}};
        for (String[] s : statics) {
            // The class is loaded through the sandbox's class loader, because each sandbox has its
            // own copy of these statics.
            Field field = sandbox.getRobolectricClassLoader().loadClass(s[0]).getDeclaredField(s[1]);
            field.setAccessible(true);
            Object value = field.get(null);
            // A Map field is emptied in place; any other field is set to null.
            if (value instanceof java.util.Map) ((java.util.Map<?, ?>) value).clear(); else field.set(null, null);
        }
    }

    @Override
    protected InstrumentationConfiguration createClassLoaderConfig(FrameworkMethod method) {
        return new InstrumentationConfiguration.Builder(super.createClassLoaderConfig(method))
                .doNotAcquirePackage("stubserver").build();
    }
}
