// Stand-in for greenDAO 2 (de.greenrobot, not served): the session's entity cache (this stand-in keeps none).
package de.greenrobot.dao.identityscope;

public interface IdentityScope<K, T> {
    void clear();
}
