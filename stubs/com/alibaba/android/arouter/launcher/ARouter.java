// Stand-in for ARouter (com.alibaba:arouter-api). Routes come from the @Route annotation on the
// app's own classes, found at init by reading the class files beside the Application class.
package com.alibaba.android.arouter.launcher;

import android.app.Application;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Route;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.JarURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Map;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;

public final class ARouter {
    private static final ARouter INSTANCE = new ARouter();
    private static final byte[] ROUTE_DESCRIPTOR =
            "Lcom/alibaba/android/arouter/facade/annotation/Route;".getBytes(StandardCharsets.UTF_8);

    private final Map<String, Class<?>> routes = new HashMap<>();
    private Application application;

    private ARouter() {
    }

    /**
     * This gives the instance even before init, where ARouter throws InitException.
     */
    public static ARouter getInstance() {
        return INSTANCE;
    }

    public static synchronized void init(Application application) {
        INSTANCE.application = application;
        if (!INSTANCE.routes.isEmpty()) {
            return;
        }
        ClassLoader loader = application.getClass().getClassLoader();
        String classFile = application.getClass().getName().replace('.', '/') + ".class";
        try {
            URL url = loader.getResource(classFile);
            if ("jar".equals(url.getProtocol())) {
                try (JarFile jar = ((JarURLConnection) url.openConnection()).getJarFile()) {
                    Enumeration<JarEntry> entries = jar.entries();
                    while (entries.hasMoreElements()) {
                        JarEntry entry = entries.nextElement();
                        if (entry.getName().endsWith(".class")) {
                            try (InputStream in = jar.getInputStream(entry)) {
                                INSTANCE.register(entry.getName(), in.readAllBytes(), loader);
                            }
                        }
                    }
                }
            } else {
                String path = new File(url.toURI()).getPath();
                File root = new File(path.substring(0, path.length() - classFile.length()));
                INSTANCE.scanDirectory(root, root.getPath().length() + 1, loader);
            }
        } catch (Exception e) {
            throw new IllegalStateException("ARouter could not read the app's classes", e);
        }
    }

    private void scanDirectory(File dir, int prefix, ClassLoader loader) throws IOException {
        File[] files = dir.listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            if (file.isDirectory()) {
                scanDirectory(file, prefix, loader);
            } else if (file.getName().endsWith(".class")) {
                register(file.getPath().substring(prefix), Files.readAllBytes(file.toPath()), loader);
            }
        }
    }

    private void register(String fileName, byte[] bytes, ClassLoader loader) {
        // Only class files whose bytes hold the Route descriptor get loaded, and they load without
        // initialising. ARouter instead reads routes from classes generated at build time.
        if (!contains(bytes, ROUTE_DESCRIPTOR)) {
            return;
        }
        String className = fileName.substring(0, fileName.length() - ".class".length())
                .replace('/', '.').replace(File.separatorChar, '.');
        try {
            Class<?> target = Class.forName(className, false, loader);
            Route route = target.getAnnotation(Route.class);
            if (route != null) {
                routes.put(route.path(), target);
            }
        } catch (ClassNotFoundException | LinkageError ignored) {
            // Not a loadable class: no route.
        }
    }

    private static boolean contains(byte[] bytes, byte[] part) {
        outer:
        for (int i = 0; i <= bytes.length - part.length; i++) {
            for (int j = 0; j < part.length; j++) {
                if (bytes[i + j] != part[j]) {
                    continue outer;
                }
            }
            return true;
        }
        return false;
    }

    /** ARouter fills @Autowired fields here; the app declares none, so there is nothing to fill. */
    public void inject(Object thiz) {
    }

    public Postcard build(String path) {
        return new Postcard(routes.get(path), application);
    }
}
