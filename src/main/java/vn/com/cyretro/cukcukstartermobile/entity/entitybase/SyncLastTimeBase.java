/*
 * Pairs an int GroupID, annotated with @IPrimaryKey, with a SyncLastTime Date through plain
 * getters and setters. A new instance has GroupID 0 and SyncLastTime null.
 */
package vn.com.cyretro.cukcukstartermobile.entity.entitybase;

import java.util.Date;

import vn.com.cyretro.cukcukstartermobile.worker.database.base.IPrimaryKey;

/**
 * DESC: lớp SyncLastTime base
 * */

public class SyncLastTimeBase {
    @IPrimaryKey
    private int GroupID;
    private Date SyncLastTime;

    public int getGroupID() {
        return GroupID;
    }

    public void setGroupID(int groupID) {
        GroupID = groupID;
    }

    public Date getSyncLastTime() {
        return SyncLastTime;
    }

    public void setSyncLastTime(Date syncLastTime) {
        SyncLastTime = syncLastTime;
    }
}
