/*
 * Stand-in for the Tianxie union SDK (not rebuilt here): the role fields that orders and reports
 * share. Keeps what each setter set and shows it, by key, in toString().
 */
package com.itx.union.entity;

import java.util.Map;
import java.util.TreeMap;

public abstract class ITXRoleEntity<T extends ITXRoleEntity<T>> {
    private final Map<String, Object> values = new TreeMap<>();

    @SuppressWarnings("unchecked")
    T put(String key, Object value) {
        values.put(key, value);
        return (T) this;
    }

    public T setRoleId(String roleId) {
        return put("roleId", roleId);
    }

    public T setRoleName(String roleName) {
        return put("roleName", roleName);
    }

    public T setRoleLevel(String roleLevel) {
        return put("roleLevel", roleLevel);
    }

    public T setServerId(String serverId) {
        return put("serverId", serverId);
    }

    public T setServerName(String serverName) {
        return put("serverName", serverName);
    }

    @Override
    public String toString() {
        return values.toString();
    }
}
