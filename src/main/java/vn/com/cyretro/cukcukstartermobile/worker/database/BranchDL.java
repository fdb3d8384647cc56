package vn.com.cyretro.cukcukstartermobile.worker.database;

import android.text.TextUtils;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import vn.com.cyretro.cukcukstartermobile.bussiness.ObjectFactory;
import vn.com.cyretro.cukcukstartermobile.entity.Branch;
import vn.com.cyretro.cukcukstartermobile.entity.entitybase.BranchBase;
import vn.com.cyretro.cukcukstartermobile.worker.database.base.EntityDAO;
import vn.com.cyretro.cukcukstartermobile.worker.util.MISACommon;
import vn.com.cyretro.cukcukstartermobile.worker.util.ObjectGeneric;

/**
 * BranchDL: lop lang nghe va thuc hien cac su kien ve branch
 */

public class BranchDL extends EntityDAO<BranchBase> implements IBranchDL {

    /**
     * Shared single instance, created lazily without locking.
     */
    private static BranchDL INSTANCE = null;

    private BranchDL() {
        super();
    }

    /**
     * Khởi tạo instance của BranchDL nếu chưa có.
     *
     * @return đối tượng BranchDL - nếu chưa có thì khởi tạo đối tượng mới
     */
    public static BranchDL getInstance() {
        if (INSTANCE == null) {
            INSTANCE = new BranchDL();
        }
        return INSTANCE;
    }

    /**
     * lấy ra thông tin branh theo branchID
     *
     * @param branchID
     */
    @Override
    public Observable<List<Branch>> getBranchByID(String branchID) {
        try {
            List<String> pramNames = new ArrayList<>();
            // The ID is the only procedure parameter; errors only print a stack trace and return
            // null.
            pramNames.add(branchID);
            return this.getListObject(Arrays.asList(getTableName()), "dbo.Proc_SelectBranch_ByID", pramNames, Branch.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Cập nhật thông tin  Branch; nếu chưa có BranchID thì thêm mới chi nhánh mặc định
     *
     * @param branch Branch
     * @return true nếu cập nhật thành công, false trong các trường hợp còn lại
     */
    @Override
    public boolean updateBranchInfo(Branch branch) {
        boolean result = false;
        try {
            if (branch != null) {
                // A non-empty BranchID means the row exists, so it is updated by that key and the
                // update result is returned.
                if (!TextUtils.isEmpty(branch.getBranchID())) {
                    BranchBase branchBase = new BranchBase();
                    branchBase = ObjectGeneric.convertObject(branchBase, branch);
                    return update(getTableName(), branchBase, "BranchID = ?", branchBase.getBranchID());
                } else {
                    // With no BranchID a fixed ID is written back onto the caller's object and a
                    // default branch is built and inserted, copying only address, name and phone.
                    branch.setBranchID("994c6fe5-da83-441b-a0e8-57a6fed98fb2");
                    BranchBase base = ObjectFactory.branchFactory();
                    base.setAddress(branch.getAddress());
                    base.setBranchName(branch.getBranchName());
                    base.setTel(branch.getTel());
                    // The insert result is not kept, so this path always returns false even when
                    // the insert works.
                    insert(base);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Thêm thông tin  Branch
     *
     * @param branch Branch
     * @return kết quả thêm; true nếu có lỗi
     */
    @Override
    public boolean insertBranchInfo(Branch branch) {
        // Starts as true, so an exception after handling still reports true.
        boolean result = true;
        try {
            BranchBase branchBase = new BranchBase();
            branchBase = ObjectGeneric.convertObject(branchBase, branch);
            return this.insert(getTableName(), branchBase);
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
        return result;
    }

    @Override
    public Class<BranchBase[]> getClassTypeList() {
        return BranchBase[].class;
    }

    @Override
    public String getPrimaryKeyOfObject() {
        return "BranchID";
    }

    @Override
    public String getTableName() {
        return "Branch";
    }
}
