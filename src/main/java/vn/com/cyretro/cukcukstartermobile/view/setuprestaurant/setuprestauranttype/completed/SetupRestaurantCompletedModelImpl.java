package vn.com.cyretro.cukcukstartermobile.view.setuprestaurant.setuprestauranttype.completed;

import com.squareup.sqlbrite3.BriteDatabase;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;

import java.util.List;

import vn.com.cyretro.cukcukstartermobile.bussiness.ObjectFactory;
import vn.com.cyretro.cukcukstartermobile.entity.AllDataMemory;
import vn.com.cyretro.cukcukstartermobile.entity.AutoID;
import vn.com.cyretro.cukcukstartermobile.entity.entitybase.AreaBase;
import vn.com.cyretro.cukcukstartermobile.entity.entitybase.AutoIDBase;
import vn.com.cyretro.cukcukstartermobile.entity.entitybase.InventoryItemAdditionBase;
import vn.com.cyretro.cukcukstartermobile.entity.entitybase.InventoryItemBase;
import vn.com.cyretro.cukcukstartermobile.entity.entitybase.InventoryItemCategoryAdditionBase;
import vn.com.cyretro.cukcukstartermobile.entity.entitybase.InventoryItemCategoryBase;
import vn.com.cyretro.cukcukstartermobile.entity.entitybase.ItemAdditionMapBase;
import vn.com.cyretro.cukcukstartermobile.entity.entitybase.ItemSizeBase;
import vn.com.cyretro.cukcukstartermobile.entity.entitybase.ItemSizeMapBase;
import vn.com.cyretro.cukcukstartermobile.entity.entitybase.MapObjectBase;
import vn.com.cyretro.cukcukstartermobile.entity.entitybase.UnitBase;
import vn.com.cyretro.cukcukstartermobile.enums.ERestaurantType;
import vn.com.cyretro.cukcukstartermobile.enums.EServiceType;
import vn.com.cyretro.cukcukstartermobile.enums.EditMode;
import vn.com.cyretro.cukcukstartermobile.worker.database.AreaDL;
import vn.com.cyretro.cukcukstartermobile.worker.database.AutoIDDL;
import vn.com.cyretro.cukcukstartermobile.worker.database.BranchDL;
import vn.com.cyretro.cukcukstartermobile.worker.database.DBOptionDL;
import vn.com.cyretro.cukcukstartermobile.worker.database.InventoryItemAdditionDL;
import vn.com.cyretro.cukcukstartermobile.worker.database.InventoryItemCategoryAdditionDL;
import vn.com.cyretro.cukcukstartermobile.worker.database.InventoryItemCategoryDL;
import vn.com.cyretro.cukcukstartermobile.worker.database.InventoryItemDL;
import vn.com.cyretro.cukcukstartermobile.worker.database.ItemAdditionMapDL;
import vn.com.cyretro.cukcukstartermobile.worker.database.ItemSizeDL;
import vn.com.cyretro.cukcukstartermobile.worker.database.ItemSizeMapDL;
import vn.com.cyretro.cukcukstartermobile.worker.database.MapObjectDL;
import vn.com.cyretro.cukcukstartermobile.worker.database.PrintOptionDL;
import vn.com.cyretro.cukcukstartermobile.worker.database.UnitDL;
import vn.com.cyretro.cukcukstartermobile.worker.database.base.BriteDatabaseManager;
import vn.com.cyretro.cukcukstartermobile.worker.util.MISACommon;
import vn.com.cyretro.cukcukstartermobile.worker.util.ObjectGeneric;

/**
 * Mô tả: implement interface {@link ISetupRestaurantCompletedContract.IModel} của {@link SetupRestaurantCompletedFragment}
 */
public class SetupRestaurantCompletedModelImpl implements ISetupRestaurantCompletedContract.IModel {
    //Kiểu nhà hàng
    ERestaurantType mERestaurantType;

    /**
     * constructor
     *
     * @param eRestaurantType
     */
    public SetupRestaurantCompletedModelImpl(ERestaurantType eRestaurantType) {
        this.mERestaurantType = eRestaurantType;
    }

    @Override
    public AllDataMemory getAllDataOnMemoryDatabase() {
        //danh sách hàng hóa cũ
        List<InventoryItemBase> inventoryItemBaseList = InventoryItemDL.getInstance().getInventoryItemBaseList();
        List<ItemSizeBase> itemSizeBaseList = ItemSizeDL.getInstance().getItemSizeBaseList(); //size vị
        List<ItemSizeMapBase> itemSizeMapBaseList = ItemSizeMapDL.getInstance().getItemSizeMapBaseList(); //size vị
        List<InventoryItemAdditionBase> inventoryItemAdditionBaseList = InventoryItemAdditionDL.getInstance().getInventoryItemAdditionBaseList();
        List<InventoryItemCategoryAdditionBase> inventoryItemCategoryAdditionBaseList = InventoryItemCategoryAdditionDL.getInstance().getInventoryItemCategoryAdditionBaseList();
        List<InventoryItemCategoryBase> inventoryItemCategoryBaseList = InventoryItemCategoryDL.getInstance().getInventoryItemCategoryBaseList();
        List<ItemAdditionMapBase> itemAdditionMapBaseList = ItemAdditionMapDL.getInstance().getItemAdditionMapBaseList();
        List<UnitBase> unitBaseList = UnitDL.getInstance().getUnitBaseList();
        List<AreaBase> areaBaseList = AreaDL.getInstance().getAreaBaseList();
        List<MapObjectBase> mapObjectBaseList = MapObjectDL.getInstance().getMapObjectBaseList();
        //tạo biến trả về dữ liệu cần thiết
        AllDataMemory allDataMemory = new AllDataMemory();
        allDataMemory.setInventoryItemList(inventoryItemBaseList); //set mặt hàng
        allDataMemory.setInventoryItemAdditionList(inventoryItemAdditionBaseList); //set mặt hàng chế biến
        allDataMemory.setInventoryItemCategoryAdditionList(inventoryItemCategoryAdditionBaseList); //set mặt hàng nhóm chế biến
        allDataMemory.setInventoryItemCategoryList(inventoryItemCategoryBaseList); //set mặt hàng nhóm
        allDataMemory.setItemSizeList(itemSizeBaseList); //set size vị
        allDataMemory.setItemSizeMapList(itemSizeMapBaseList); //set size vị
        allDataMemory.setUnitList(unitBaseList); //set đơn vị tính
        allDataMemory.setItemAdditionMapList(itemAdditionMapBaseList); //item addition
        //danh sách bàn ăn
        allDataMemory.setAreaList(areaBaseList);
        //danh sách sơ đồ bàn ăn
        allDataMemory.setMapObjectList(mapObjectBaseList);
        return allDataMemory;
    }

    @Override
    public void changeActionDLWorkWithDBLocal() {
        try {
            //chuyển sang database local
            BriteDatabaseManager.getInstance().configEntityDAOWithDLLocal();
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    @Override
    public ObservableSource<Boolean> startConvertDataIntoDatabaseLocal(final AllDataMemory allDataMemory) {
        // Observable.just runs the transfer right away when this method is called. Inside the
        // presenter's flatMap that happens on the io thread, not when the result is subscribed.
        return Observable.just(transferDataMemoryIntoLocal(allDataMemory));
    }

    /**
     * Chuyển dữ liệu trên local memory cache database vào database local
     */
    private boolean transferDataMemoryIntoLocal(AllDataMemory allDataMemory) {
        boolean isOK = true;
        // The transaction must start after the presenter has switched data access to the local
        // database, so that it covers the local writes.
        BriteDatabase.Transaction transaction = BriteDatabaseManager.getInstance().newTransaction();
        try {
            //nếu tồn tại danh sách inventoryItem
            if (allDataMemory.getInventoryItemList() != null && !allDataMemory.getInventoryItemList().isEmpty()) {
                //lấy danh sách cũ vào database mới
                // A failed insert throws, so the catch rolls the transaction back and reports false.
                if (!InventoryItemDL.getInstance().insertInventoryItemBase(allDataMemory.getInventoryItemList())) {
                    throw new Exception("Insert InventoryItem failed");
                }
            }
            //nếu tồn tại danh sách inventoryItemCategory
            if (allDataMemory.getInventoryItemCategoryList() != null) {
                //vào danh sách item category
                InventoryItemCategoryDL.getInstance().insertInventoryItemCategoryBase(allDataMemory.getInventoryItemCategoryList());
            }
            //nếu tồn tại danh sách nhóm chế biến
            if (allDataMemory.getInventoryItemAdditionList() != null) {
                //lấy danh sách nhóm chế biến
                InventoryItemAdditionDL.getInstance().insertInventoryItemAdditionBase(allDataMemory.getInventoryItemAdditionList());
            }
            //nếu tồn tại danh sách nhóm chế biến
            if (allDataMemory.getInventoryItemCategoryAdditionList() != null) {
                //lấy danh sách nhóm chế biến
                InventoryItemCategoryAdditionDL.getInstance().insertInventoryItemCategoryAdditionBase(allDataMemory.getInventoryItemCategoryAdditionList());
            }
            // lấy danh sách item addition map
            if (allDataMemory.getItemAdditionMapList() != null) {
                ItemAdditionMapDL.getInstance().insertItemAdditionMapBase(allDataMemory.getItemAdditionMapList());
            }
            // lấy danh sách item size
            if (allDataMemory.getItemSizeList() != null) {
                ItemSizeDL.getInstance().insertItemSizeBase(allDataMemory.getItemSizeList());
            }
            // lấy size map
            if (allDataMemory.getItemSizeMapList() != null) {
                ItemSizeMapDL.getInstance().insertItemSizeMapBase(allDataMemory.getItemSizeMapList());
            }
            //lấy danh sách đơn vị tính
            if (allDataMemory.getUnitList() != null) {
                UnitDL.getInstance().insertUnitBaseList(allDataMemory.getUnitList());
            }
            List<AreaBase> areaBaseList = allDataMemory.getAreaList();
            if (areaBaseList != null) {
                AreaDL.getInstance().insertAreaBase(areaBaseList);
            }
            List<MapObjectBase> mapObjectBaseList = allDataMemory.getMapObjectList();
            if (mapObjectBaseList != null) {
                MapObjectDL.getInstance().insertMapObjectBase(mapObjectBaseList);
            }
            // xóa toàn bộ danh sách hiện tại
            BriteDatabaseManager.getInstance().deleteDataFromTable("AutoID");
            //auto id
            AutoID autoID = ObjectFactory.genInvoiceRefNo();
            AutoIDBase autoIDBase = new AutoIDBase();
            //chuyển dữ liệu vào mapper
            ObjectGeneric.convertObject(autoIDBase, autoID);
            autoIDBase.setEditMode(EditMode.ADD.getValue());
            //thêm lại vào db
            //vào table autoidDL
            AutoIDDL.getInstance().insert("AutoID", autoIDBase);
            //kiểm tra có sử dụng sơ đồ bàn hay không
            boolean isUseTable = false;
            // Tables count as used only when at least one area was copied. A null or empty list
            // gives 0.
            if(areaBaseList != null && !areaBaseList.isEmpty()) {
                isUseTable = true;
            }
            //cập nhật lại restauranttype + table
            //dịch vụ
            EServiceType serviceType;
            // Only TRA_SUA is quick service. Every other type, and null, counts as an
            // at-restaurant service.
            if (mERestaurantType == ERestaurantType.TRA_SUA) {
                serviceType = EServiceType.QUICK_SERVICE;
            } else {
                serviceType = EServiceType.AT_RESTAURANT;
            }
            DBOptionDL.getInstance().updateDbOptionValue("StarterServiceType", serviceType.toString());
            //kiểu nhà hàng
            if (mERestaurantType != null) {
                DBOptionDL.getInstance().updateDbOptionValue("StarterRestaurantType", String.valueOf(mERestaurantType.getValueType()));
            }
            //sử dụng table hay không
            DBOptionDL.getInstance().updateDbOptionValue("StarterIsUseTable", isUseTable ? String.valueOf(1) : String.valueOf(0));
            //hoàn tất quá trình thiết lập ban đầu - devOption.StarterIsCompleteActivation = true
            DBOptionDL.getInstance().updateDbOptionValue("StarterIsCompleteActivation", String.valueOf(1));
            //cập nhật deviceID cho data hiện tại
            DBOptionDL.getInstance().updateDbOptionValue("StarterDeviceID", MISACommon.getDeviceID());
            //thêm dữ liệu lần đầu cho máy in
            PrintOptionDL.getInstance().insertPrintOptionBase(ObjectFactory.printOptionFactory());
            //thêm chi nhánh khởi tạo mặc định
            BranchDL.getInstance().insert(ObjectFactory.branchFactory());
            //transaction done
            transaction.markSuccessful();
        } catch (Exception e) {
            isOK = false;
            MISACommon.handleException(e);
        } finally {
            // end() runs even after a failure, so the transaction is always closed.
            transaction.end();
        }
        return isOK;
    }
}
