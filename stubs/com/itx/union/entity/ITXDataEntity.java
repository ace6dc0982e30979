/* Stand-in for the Tianxie union SDK (not rebuilt here): role data handed to reportData. */
package com.itx.union.entity;

public class ITXDataEntity extends ITXRoleEntity<ITXDataEntity> {

    public static ITXDataEntity create() {
        return new ITXDataEntity();
    }

    public ITXDataEntity setDataType(int dataType) {
        return put("dataType", dataType);
    }
}
