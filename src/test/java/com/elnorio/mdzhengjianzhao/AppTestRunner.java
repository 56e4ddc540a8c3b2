package com.elnorio.mdzhengjianzhao;

import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.internal.bytecode.InstrumentationConfiguration;
import org.robolectric.internal.bytecode.Sandbox;

import java.lang.reflect.Method;

import javax.net.ssl.SSLContext;

/**
 * Robolectric's runner, with the stand-in server kept outside the sandbox so that every test sees one
 * server and its state. The JDK's TLS tables are set up before Robolectric puts Conscrypt first among
 * the security providers, which the JDK's own TLS server cannot start under. Each test starts with
 * the app's static state put back ({@link TestSupport#reset()}).
 */
public class AppTestRunner extends RobolectricTestRunner {
    static {
        try {
            SSLContext.getDefault().createSSLEngine();
        } catch (Exception e) {
            throw new ExceptionInInitializerError(e);
        }
    }

    public AppTestRunner(Class<?> testClass) throws InitializationError {
        super(testClass);
    }

    @Override
    protected InstrumentationConfiguration createClassLoaderConfig(FrameworkMethod method) {
        return new InstrumentationConfiguration.Builder(super.createClassLoaderConfig(method))
                .doNotAcquirePackage("standin.").build();
    }

    @Override
    protected void beforeTest(Sandbox sandbox, FrameworkMethod method, Method bootstrappedMethod) throws Throwable {
        super.beforeTest(sandbox, method, bootstrappedMethod);
        sandbox.bootstrappedClass(TestSupport.class).getMethod("reset").invoke(null);
    }
}
