/*
 * Tests the menu data-layer singletons on a fixture that menu() writes before each test. The
 * fixture holds two categories, three sizes, three items, size maps, an addition group with two
 * additions, one addition map, and two orders. Tests check the order each list is read in, fields
 * filled from joined tables, and the serving flag, which follows from the open order's details.
 * Some tests write through a DL and read the rows back. The last test runs the first-run path from
 * the bundled sample menus, through the in-memory database, into the company's database. rows and
 * first come from DbTestBase and turn field text into entities and sources into values.
 */
package vn.com.cyretro.cukcukstartermobile.worker.database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.junit.Test;

import java.util.List;

import vn.com.cyretro.cukcukstartermobile.entity.AllDataMemory;
import vn.com.cyretro.cukcukstartermobile.entity.InitRestaurantData;
import vn.com.cyretro.cukcukstartermobile.entity.InventoryItem;
import vn.com.cyretro.cukcukstartermobile.entity.InventoryItemAddition;
import vn.com.cyretro.cukcukstartermobile.entity.InventoryItemCategory;
import vn.com.cyretro.cukcukstartermobile.entity.ItemSizeMap;
import vn.com.cyretro.cukcukstartermobile.entity.Unit;
import vn.com.cyretro.cukcukstartermobile.entity.entitybase.InventoryItemAdditionBase;
import vn.com.cyretro.cukcukstartermobile.entity.entitybase.InventoryItemBase;
import vn.com.cyretro.cukcukstartermobile.entity.entitybase.InventoryItemCategoryAdditionBase;
import vn.com.cyretro.cukcukstartermobile.entity.entitybase.InventoryItemCategoryBase;
import vn.com.cyretro.cukcukstartermobile.entity.entitybase.ItemAdditionMapBase;
import vn.com.cyretro.cukcukstartermobile.entity.entitybase.ItemSizeBase;
import vn.com.cyretro.cukcukstartermobile.entity.entitybase.ItemSizeMapBase;
import vn.com.cyretro.cukcukstartermobile.entity.entitybase.OrderBase;
import vn.com.cyretro.cukcukstartermobile.entity.entitybase.OrderDetailBase;
import vn.com.cyretro.cukcukstartermobile.entity.entitybase.UnitBase;
import vn.com.cyretro.cukcukstartermobile.enums.EditMode;
import vn.com.cyretro.cukcukstartermobile.enums.ERestaurantType;
import vn.com.cyretro.cukcukstartermobile.view.setuprestaurant.setupinventoryitem.inventoryitem.InventoryItemSettingModelImpl;
import vn.com.cyretro.cukcukstartermobile.view.setuprestaurant.setuprestauranttype.completed.SetupRestaurantCompletedModelImpl;

/**
 * Menu tables: categories, items, sizes, units and additions, as the set-up and sale screens read them.
 */
public class CatalogDLTest extends DbTestBase {

    static final String ALL = "00000000-0000-0000-0000-000000000000";

    @Before
    public void menu() throws Exception {
        // c1 has SortOrder 2 and c2 has 1, so list reads put c2 first.
        InventoryItemCategoryDL.getInstance().insertInventoryItemCategoryBase(rows(InventoryItemCategoryBase.class,
                "InventoryItemCategoryID:'c1',ItemCategoryCode:'CF',ItemCategoryName:'Cà phê',SortOrder:2",
                "InventoryItemCategoryID:'c2',ItemCategoryCode:'TR',ItemCategoryName:'Trà',SortOrder:1"));
        ItemSizeDL.getInstance().insertItemSizeBase(rows(ItemSizeBase.class,
                "ItemSizeID:'sL',ItemSizeName:'L'", "ItemSizeID:'sS',ItemSizeName:'S'", "ItemSizeID:'sM',ItemSizeName:'M'"));
        // Positions 2, 1 and 3 mean i2 is read before i1; only i1 has a default size, sS.
        InventoryItemDL.getInstance().insertInventoryItemBase(rows(InventoryItemBase.class,
                "InventoryItemID:'i1',InventoryItemCategoryID:'c1',InventoryItemCode:'CFD',InventoryItemName:'Cà phê đen',Price:20000,ItemSizeID:'sS',Position:2",
                "InventoryItemID:'i2',InventoryItemCategoryID:'c1',InventoryItemCode:'CFS',InventoryItemName:'Cà phê sữa',Price:25000,Position:1",
                "InventoryItemID:'i3',InventoryItemCategoryID:'c2',InventoryItemCode:'TD',InventoryItemName:'Trà đào',Price:30000,Position:3"));
        // i1 has S at 20000 and M at 25000, i2 has only M at 30000, and i3 has no sizes.
        ItemSizeMapDL.getInstance().insertItemSizeMapBase(rows(ItemSizeMapBase.class,
                "ItemSizeMapID:'m1',ItemID:'i1',ItemSizeID:'sS',ItemSizeName:'S',Price:20000",
                "ItemSizeMapID:'m2',ItemID:'i1',ItemSizeID:'sM',ItemSizeName:'M',Price:25000",
                "ItemSizeMapID:'m3',ItemID:'i2',ItemSizeID:'sM',ItemSizeName:'M',Price:30000"));
        InventoryItemCategoryAdditionDL.getInstance().insertInventoryItemCategoryAdditionBase(rows(InventoryItemCategoryAdditionBase.class,
                "InventoryItemCategoryAdditionID:'g1',InventoryItemCategoryAdditionName:'Topping'"));
        InventoryItemAdditionDL.getInstance().insertInventoryItemAdditionBase(rows(InventoryItemAdditionBase.class,
                "InventoryItemAdditionID:'a1',Description:'Thêm sữa',InventoryItemCategoryAdditionID:'g1',UnitPrice:5000,Position:2",
                "InventoryItemAdditionID:'a2',Description:'Ít đường',InventoryItemCategoryAdditionID:'g1',UnitPrice:0,Position:1"));
        ItemAdditionMapDL.getInstance().insertItemAdditionMapBase(rows(ItemAdditionMapBase.class,
                "ItemAdditionMapID:'x1',ItemAdditionID:'a1',ItemCategoryID:'c1'"));
        // an open order serving i1 with addition a1, and a paid one with i2
        OrderDL.getInstance().insert(rows(OrderBase.class, "OrderID:'o1',OrderNo:'1.1',OrderStatus:1", "OrderID:'o2',OrderNo:'1.2',OrderStatus:2"));
        // d2 is the addition a1, attached to d1 through ParentID; all three details share the same
        // DetailStatus, so only the orders' status tells them apart.
        OrderDetailDL.getInstance().insert(rows(OrderDetailBase.class,
                "OrderDetailID:'d1',OrderID:'o1',ItemID:'i1',DetailStatus:2",
                "OrderDetailID:'d2',OrderID:'o1',ParentID:'d1',ItemID:'a1',DetailStatus:2",
                "OrderDetailID:'d3',OrderID:'o2',ItemID:'i2',DetailStatus:2"));
    }

    @Test
    public void inventoryItemDL() throws Exception {
        InventoryItemDL dl = InventoryItemDL.getInstance();
        List<InventoryItem> all = first(dl.getInventoryItemList());
        // Sorted by Position: i2 (1) comes before i1 (2).
        assertEquals("i2", all.get(0).getInventoryItemID());
        InventoryItem black = all.get(1);
        // The size name and the sale price come from i1's default size map, S at 20000.
        assertEquals("S", black.getItemSizeName());
        assertEquals(20000, black.getPriceItem(), 0);
        // i1 is on the order with OrderStatus 1 and counts as serving; i2 is only on the one with
        // status 2 and does not.
        assertTrue(black.isServing());
        assertFalse(all.get(0).isServing());
        assertEquals(1, first(dl.getInventoryItemByCategoryID("c2")).size());
        assertTrue(dl.checkExitInventoryItemCode("CFD"));
        assertFalse(dl.checkExitInventoryItemCode("XX"));

        // Sets Price on every item of c1; the loop reads the base rows back to confirm both
        // changed.
        dl.updateAllInventoryItemPrice(15000, "c1");
        for (InventoryItemBase item : dl.getListInventoryItemByCategoryID("c1")) {
            assertEquals(15000, item.getPrice(), 0);
        }
        dl.deleteAllInventoryItemPrice("c1");
        // The call removed c1's two items, leaving only i3.
        assertEquals(1, dl.getInventoryItemBaseList().size());
    }

    @Test
    public void inventoryItemCategoryDL() throws Exception {
        InventoryItemCategoryDL dl = InventoryItemCategoryDL.getInstance();
        List<InventoryItemCategory> list = first(dl.getInventoryItemCategoryList());
        // c2 comes first by SortOrder; it is not serving because its only item, i3, is on no
        // order, while c1 holds i1.
        assertEquals("c2", list.get(0).getInventoryItemCategoryID());
        assertFalse(list.get(0).isServing());
        assertTrue(list.get(1).isServing());
        assertTrue(dl.checkExitCategoryItemCode("CF"));
        assertFalse(dl.checkExitCategoryItemCode("XX"));
        assertEquals(2, dl.getInventoryItemCategoryBaseList().size());
    }

    @Test
    public void itemSizeDL() {
        // Every size appears for i1, ordered S, M, L rather than in insertion order. Sizes i1 has
        // come selected, with their map id and price. L, which i1 lacks, comes unselected with no
        // map id but with i1's item id filled in.
        List<ItemSizeMap> sizes = first(ItemSizeDL.getInstance().getSaleByItemSizeList("i1"));
        assertEquals(3, sizes.size());
        assertEquals("S", sizes.get(0).getItemSizeName());
        assertTrue(sizes.get(0).isSelected());
        assertEquals("m2", sizes.get(1).getItemSizeMapID());
        assertEquals(25000, sizes.get(1).getPrice(), 0);
        assertFalse(sizes.get(2).isSelected());
        assertNull(sizes.get(2).getItemSizeMapID());
        assertEquals("i1", sizes.get(2).getItemID());
        assertEquals("M", first(ItemSizeDL.getInstance().getItemSizeList()).get(1).getItemSizeName());
    }

    @Test
    public void itemSizeMapDL() throws Exception {
        ItemSizeMapDL dl = ItemSizeMapDL.getInstance();
        // Picks the M maps of c1's items, m2 of i1 and m3 of i2; c2's only item has no maps.
        List<ItemSizeMapBase> medium = dl.getItemSizeMapByCategoryIDAndItemSizeID("c1", "sM");
        assertEquals(2, medium.size());
        assertTrue(dl.getItemSizeMapByCategoryIDAndItemSizeID("c2", "sM").isEmpty());
        for (ItemSizeMapBase map : medium) {
            map.setPrice(40000);
            map.setEditMode(EditMode.EDIT.getValue());
        }
        assertTrue(dl.update(medium));
        double total = 0;
        for (ItemSizeMapBase map : dl.getItemSizeMapBaseList()) {
            total += map.getPrice();
        }
        // m1 keeps 20000 and the two edited M maps now hold 40000 each, so the total is 100000.
        assertEquals(20000 + 40000 + 40000, total, 0);
    }

    @Test
    public void unitDL() throws Exception {
        UnitDL.getInstance().insertUnitBaseList(rows(UnitBase.class, "UnitID:'u1',UnitName:'Ly'", "UnitID:'u2',UnitName:'Bát'"));
        List<Unit> units = first(UnitDL.getInstance().getUnitList());
        // Bát is read first although it was inserted second.
        assertEquals("Bát", units.get(0).getUnitName());
        assertEquals(2, UnitDL.getInstance().getUnitBaseList().size());
    }

    @Test
    public void inventoryItemAdditionDL() {
        InventoryItemAdditionDL dl = InventoryItemAdditionDL.getInstance();
        List<InventoryItemAddition> all = first(dl.getInventoryItemAdditionList());
        // Sorted by Position: a2 (1) then a1 (2); the group name Topping is filled from the
        // addition group.
        assertEquals("a2", all.get(0).getInventoryItemAdditionID());
        assertEquals("Topping", all.get(0).getInventoryItemCategoryAdditionName());
        // a1 is serving because detail d2 of the open order carries it; it reads with a quantity
        // of 1.
        assertTrue(all.get(1).isServing());
        assertEquals(1, all.get(1).getQuantity(), 0);

        // Every addition is listed for c1 with its category id; only a1, linked by map x1, comes
        // selected.
        List<InventoryItemAddition> ofCategory = first(dl.getInventoryItemAdditionListByCategory("c1"));
        assertFalse(ofCategory.get(0).isSelected());
        assertTrue(ofCategory.get(1).isSelected());
        assertEquals("x1", ofCategory.get(1).getItemAdditionMapID());
        assertEquals("c1", ofCategory.get(0).getInventoryItemCategoryID());

        List<InventoryItemAddition> used = first(dl.GetAllItemAdditionUsedList());
        // Only additions linked to some category are listed, each unselected.
        assertEquals(1, used.size());
        assertEquals("c1", used.get(0).getInventoryItemCategoryID());
        assertFalse(used.get(0).isSelected());
    }

    @Test
    public void inventoryItemCategoryAdditionDL() {
        InventoryItemCategoryAdditionDL.getInstance().updateCategoryAdditionNameByID("g1", "Thêm");
        assertEquals("Thêm", InventoryItemCategoryAdditionDL.getInstance().getInventoryItemCategoryAdditionBaseList().get(0).getInventoryItemCategoryAdditionName());
    }

    @Test
    public void itemAdditionMapDL() throws Exception {
        // The value emitted is cast to the base map type to read its fields.
        ItemAdditionMapBase map = (ItemAdditionMapBase) first(ItemAdditionMapDL.getInstance().getAdditionMapByID("x1"));
        assertEquals("a1", map.getItemAdditionID());
        // Removing c1's maps empties the table, since x1 was the only map.
        assertTrue(ItemAdditionMapDL.getInstance().deleteAllItemAdditionMapByCategoryID("c1"));
        assertTrue(ItemAdditionMapDL.getInstance().getItemAdditionMapBaseList().isEmpty());
    }

    /** First-run set-up: every sample menu goes into the in-memory database, one is then copied to the company's. */
    @Test
    public void sampleMenusThroughSetup() throws Exception {
        InventoryItemSettingModelImpl setting = new InventoryItemSettingModelImpl();
        for (ERestaurantType type : ERestaurantType.values()) {
            // For every type the sample is read from the assets and saved. The in-memory database
            // then holds exactly that type's item count, three sizes and at least one addition
            // map, which shows each save leaves only the latest sample there.
            InitRestaurantData data = first(setting.getInventoryItemDataFromAssets(type.getValueType()));
            assertTrue(type.name(), setting.saveInitRestaurantData(data));
            AllDataMemory memory = new SetupRestaurantCompletedModelImpl(type).getAllDataOnMemoryDatabase();
            assertEquals(type.name(), data.getInventoryItemList().size(), memory.getInventoryItemList().size());
            assertEquals(3, memory.getItemSizeList().size());
            assertFalse(memory.getItemAdditionMapList().isEmpty());
        }
        SetupRestaurantCompletedModelImpl completed = new SetupRestaurantCompletedModelImpl(ERestaurantType.CAFE);
        AllDataMemory memory = completed.getAllDataOnMemoryDatabase();
        // Switches the DLs to the local database before converting; the items read afterwards are
        // the fixture's three plus those taken from memory.
        completed.changeActionDLWorkWithDBLocal();
        assertTrue(first(io.reactivex.Observable.wrap(completed.startConvertDataIntoDatabaseLocal(memory))));
        List<InventoryItem> items = first(InventoryItemDL.getInstance().getInventoryItemList());
        assertEquals(3 + memory.getInventoryItemList().size(), items.size());
        // Completing the conversion also stores "1" as the complete-activation option.
        assertTrue(DBOptionDL.getInstance().getIsCompleteActivation().getOptionValue().equals("1"));
    }
}
