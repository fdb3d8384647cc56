/*
 * Checks the settings tables (database options, printer options, branch and employees) and the two
 * sync tables. One sync table is the upload queue that local writes feed; the other holds the last
 * sync time per group. The option test also runs the start-up initializer, showing that it refills
 * options and unpacks images only once a company code is cached. Each test reads back what it
 * wrote through the DL query the app uses.
 */
package vn.com.cyretro.cukcukstartermobile.worker.database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.Date;
import java.util.List;

import vn.com.cyretro.cukcukstartermobile.bussiness.ObjectFactory;
import vn.com.cyretro.cukcukstartermobile.entity.Branch;
import vn.com.cyretro.cukcukstartermobile.entity.DBOptionValues;
import vn.com.cyretro.cukcukstartermobile.entity.PrintOption;
import vn.com.cyretro.cukcukstartermobile.entity.entitybase.EmployeeBase;
import vn.com.cyretro.cukcukstartermobile.entity.entitybase.OrderBase;
import vn.com.cyretro.cukcukstartermobile.entity.entitybase.SyncLastTimeBase;
import vn.com.cyretro.cukcukstartermobile.entity.entitybase.SynchronizeDataBase;
import vn.com.cyretro.cukcukstartermobile.entity.entitybase.UnitBase;
import vn.com.cyretro.cukcukstartermobile.worker.database.base.BriteDatabaseManager;
import vn.com.cyretro.cukcukstartermobile.worker.util.DataCukCukIniter;
import vn.com.cyretro.cukcukstartermobile.worker.util.MISACache;
import vn.com.cyretro.cukcukstartermobile.worker.util.MISACommon;

/**
 * Options, printer options, branch, employees and the upload queue.
 */
public class SettingSyncDLTest extends DbTestBase {

    @Test
    public void dbOptionDL() {
        DBOptionDL dl = DBOptionDL.getInstance();
        // reflectDBOptionValue folds the option rows into one DBOptionValues. The blank database's
        // values are expected to be activation not complete, service type 1 and a dot as the group
        // separator.
        DBOptionValues values = MISACommon.reflectDBOptionValue(first(dl.getDBOptionList()));
        assertFalse(values.isCompleteActivation());
        assertEquals(1, values.getServiceType());
        assertEquals(".", values.getGeneralGroupSeparator());
        assertEquals("0", dl.getResetVersion().getOptionValue());
        // The option is written by its key name, and the flag changes when read back through the
        // same mapping.
        dl.updateDbOptionValue("StarterIsCompleteActivation", "1");
        assertTrue(MISACommon.reflectDBOptionValue(first(dl.getDBOptionList())).isCompleteActivation());

        // a data reset empties DBOption; set-up must still be able to mark the activation
        BriteDatabaseManager.getInstance().deleteDataFromTable("DBOption");
        // Once the table is emptied, the single-option read returns null. The update that follows
        // still leaves a row holding 1, so it creates the row when none exists.
        assertNull(dl.getIsCompleteActivation());
        dl.updateDbOptionValue("StarterIsCompleteActivation", "1");
        assertEquals("1", dl.getIsCompleteActivation().getOptionValue());

        // at the next start the other options come back with their defaults
        DataCukCukIniter initer = new DataCukCukIniter(RuntimeEnvironment.getApplication());
        // The initializer restores all 15 options but keeps the activation value already stored,
        // and it unpacks the bundled images into mImageFolderFullPath.
        initer.init();
        assertEquals(15, first(dl.getDBOptionList()).size());
        assertEquals("1", dl.getIsCompleteActivation().getOptionValue());
        assertTrue(new File(DataCukCukIniter.mImageFolderFullPath, "noodle/bowl.png").isFile());
        assertEquals(DataCukCukIniter.mImageFolderFullPath + "/cafe/cup.png",
                MISACommon.getInventoryItemImageFullPath("pack://application:,,,/Images/Cafe/cup.png"));

        // before a login has named the company the database is left alone
        BriteDatabaseManager.getInstance().deleteDataFromTable("DBOption");
        MISACache.getInstance().clearValue("COMPANY_CODE");
        new DataCukCukIniter(RuntimeEnvironment.getApplication()).init();
        assertTrue(first(dl.getDBOptionList()).isEmpty());
    }

    @Test
    public void printOptionDL() throws Exception {
        PrintOptionDL dl = PrintOptionDL.getInstance();
        // The updated PaperType is read back as 2 through the list query.
        dl.updatePrintOptionValue("PaperType", "2");
        assertEquals("2", option(first(dl.getPrintOptionList()), "PaperType"));
        // set-up writes its own rows; they replace the blank database's ones
        dl.insertPrintOptionBase(ObjectFactory.printOptionFactory());
        List<PrintOption> options = first(dl.getPrintOptionList());
        // After the factory rows go in there are still 15 options, and PaperType is back to 1.
        assertEquals(15, options.size());
        assertEquals("1", option(options, "PaperType"));
    }

    /**
     * Linear search by OptionID that returns null when no row has the key.
     */
    static String option(List<PrintOption> options, String key) {
        for (PrintOption option : options) {
            if (option.getOptionID().equals(key)) return option.getOptionValue();
        }
        return null;
    }

    @Test
    public void branchDL() throws Exception {
        BranchDL dl = BranchDL.getInstance();
        // A fresh database has no branch for the current branch id, so the factory row must be
        // inserted before it can be renamed.
        assertTrue(first(dl.getBranchByID(MISACommon.getBranchID())).isEmpty());
        dl.insert(ObjectFactory.branchFactory());
        Branch branch = first(dl.getBranchByID(MISACommon.getBranchID())).get(0);
        branch.setBranchName("Quán Phở Hà Nội");
        // updateBranchInfo stores the new name, which is read back through the same id.
        dl.updateBranchInfo(branch);
        assertEquals("Quán Phở Hà Nội", first(dl.getBranchByID(MISACommon.getBranchID())).get(0).getBranchName());
    }

    @Test
    public void employeeDL() {
        EmployeeDL dl = EmployeeDL.getInstance();
        // A birthday given as an ISO string is expected back as the same local midnight. A search
        // for a name fragment finds e1 first.
        dl.insertEmployeeBase(row(EmployeeBase.class, "EmployeeID:'e1',EmployeeName:'Nguyễn Văn An',BirthDay:'1990-02-03T00:00:00'"));
        dl.insertEmployeeBase(row(EmployeeBase.class, "EmployeeID:'e2',EmployeeName:'Trần Thị Bình'"));
        assertEquals("e1", first(dl.searchEmployees("An")).get(0).getEmployeeID());
        assertEquals(MISACommon.convertStringToDate("1990-02-03 00:00:00", "yyyy-MM-dd HH:mm:ss"), first(dl.searchEmployees("An")).get(0).getBirthDay());
        // The delete reports success, and getAllEmployee then returns only the remaining employee.
        assertTrue(dl.deleteEmployeeBase("e1"));
        assertEquals(1, first(dl.getAllEmployee()).size());
    }

    @Test
    public void synchronizeDataDL() throws Exception {
        SynchronizeDataDL dl = SynchronizeDataDL.getInstance();
        // A new company database starts with an empty upload queue.
        assertEquals(0, dl.getSyncDataCount());
        UnitDL.getInstance().insertBaseUnit(row(UnitBase.class, "UnitID:'u1',UnitName:'Ly'"));
        OrderDL.getInstance().saveData(row(OrderBase.class, "OrderID:'o1',OrderNo:'1.1',OrderStatus:1"));
        // writing the queue itself queues nothing
        assertEquals(2, dl.getSyncDataCount());
        // Entries come back in write order. The unit comes first, with its id, action 1 and its
        // fields serialised as JSON in Data. Then comes the order, under the bracketed table name
        // [Order].
        List<SynchronizeDataBase> queue = dl.getSyncData();
        assertEquals("Unit", queue.get(0).getTableName());
        assertEquals("u1", queue.get(0).getObjectID());
        assertEquals(1, queue.get(0).getAction());
        assertTrue(queue.get(0).getData().contains("\"UnitName\":\"Ly\""));
        assertEquals("[Order]", queue.get(1).getTableName());
        // deleteByID takes the entries just read and empties the queue.
        assertTrue(dl.deleteByID(queue));
        assertEquals(0, dl.getSyncDataCount());
    }

    @Test
    public void syncLastTimeDL() {
        SyncLastTimeDL dl = SyncLastTimeDL.getInstance();
        // The first sync group is 82 and has never been synced, so its last time is null.
        List<SyncLastTimeBase> groups = dl.GetSyncGroup();
        assertEquals(82, groups.get(0).getGroupID());
        assertNull(groups.get(0).getSyncLastTime());
        // The group is given only by GroupID and its new time.
        SyncLastTimeBase group = new SyncLastTimeBase();
        group.setGroupID(82);
        Date synced = MISACommon.convertStringToDate("2024-05-01 10:00:00", "yyyy-MM-dd HH:mm:ss");
        group.setSyncLastTime(synced);
        assertTrue(dl.updateSyncLastTime(group));
        assertEquals(synced, dl.GetSyncGroup().get(0).getSyncLastTime());
        // Recording a sync time adds nothing to the upload queue.
        assertEquals(0, SynchronizeDataDL.getInstance().getSyncDataCount());
    }
}
