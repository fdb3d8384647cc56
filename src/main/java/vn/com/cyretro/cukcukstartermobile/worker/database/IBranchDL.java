package vn.com.cyretro.cukcukstartermobile.worker.database;

import io.reactivex.Observable;

import java.util.List;

import vn.com.cyretro.cukcukstartermobile.entity.Branch;

/**
 * Branch reads and writes; errors are kept inside the implementation, not thrown.
 */
public interface IBranchDL {

    /**
     * Returns null rather than throwing when the lookup fails.
     */
    Observable<List<Branch>> getBranchByID(String branchID);

    /**
     * Cập nhật thông tin  Branch
     * @param branch Branch
     * @return true thành công false thất bại
     */
    boolean updateBranchInfo(Branch branch);

    /**
     * Thêm thông tin  Branch
     * @param branch Branch
     * @return true thành công false thất bại
     */
    boolean insertBranchInfo(Branch branch);
}
