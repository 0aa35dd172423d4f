// Stand-in for greenDAO 2 (de.greenrobot, not served): whether a session caches the entities it loads.
package de.greenrobot.dao.identityscope;

public enum IdentityScopeType {
    Session, None
}
