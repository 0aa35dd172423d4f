/*
 * getInstance hands out the single object held by InstanceHolder, which the JVM creates once and
 * thread-safely on first use. Because newInstance and the constructor are public, other instances
 * can exist, and equality remains Object identity.
 */
package singleton;

/**
 * 单例
 */

public class NumerologySingleton {
    public static NumerologySingleton newInstance() {
        return new NumerologySingleton();
    }

    public static NumerologySingleton getInstance() {
        return InstanceHolder.get();
    }

    public static class InstanceHolder {
        public static final NumerologySingleton instance = new NumerologySingleton();

        public static NumerologySingleton get() {
            return instance;
        }
    }

    public NumerologySingleton() {
    }

    @Override
    public boolean equals(Object o) {
        return super.equals(o);
    }

    @Override
    public int hashCode() {
        return super.hashCode();
    }
}
