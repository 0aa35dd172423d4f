/*
 * getInstance returns one shared object, created once when SharedHolder is first initialized,
 * which the JVM does thread-safely. newInstance and the public constructor still create separate
 * objects, and equals and hashCode keep Object identity.
 */
package singleton;

/**
 * 单例
 */

public class FortuneSingleton {
    public static FortuneSingleton newInstance() {
        return new FortuneSingleton();
    }

    public static FortuneSingleton getInstance() {
        return SharedHolder.get();
    }

    public static class SharedHolder {
        public static final FortuneSingleton instance = new FortuneSingleton();

        public static FortuneSingleton get() {
            return instance;
        }
    }

    public FortuneSingleton() {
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
