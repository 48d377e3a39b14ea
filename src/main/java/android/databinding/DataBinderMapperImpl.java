/*
 * Maps between layout ids, root-view tag strings and generated binding classes for the data
 * binding library. getDataBinder takes a layout id and an inflated root view, checks that the
 * view's tag is the exact "layout/<name>_0" string for that layout, and builds the matching
 * binding with the caller's component, returning null for ids it does not know. getLayoutId runs
 * the other way, from a tag string to its layout constant, giving 0 for null or unknown tags.
 * convertBrIdToString turns a small integer index into one of eight property names held in a
 * static array. The class keeps no fields of its own; the only shared data is that array in the
 * nested lookup class.
 */
package android.databinding;

import android.view.View;

import com.prinorio.cooperate.R;
import com.prinorio.cooperate.databinding.ActAddBargainActivityBinding;
import com.prinorio.cooperate.databinding.ActAddBargainFoodBinding;
import com.prinorio.cooperate.databinding.ActAddFullCutBinding;
import com.prinorio.cooperate.databinding.ActAddFullDiscountBinding;
import com.prinorio.cooperate.databinding.ActAddGoodsBinding;
import com.prinorio.cooperate.databinding.ActAddHalfFoodBinding;
import com.prinorio.cooperate.databinding.ActAddHalfPriceActivityBinding;
import com.prinorio.cooperate.databinding.ActAddNewDiscountBinding;
import com.prinorio.cooperate.databinding.ActAddSaleGiveActivityBinding;
import com.prinorio.cooperate.databinding.ActBargainFoodEditBinding;
import com.prinorio.cooperate.databinding.ActBargainPriceBinding;
import com.prinorio.cooperate.databinding.ActBargainPriceSettingBinding;
import com.prinorio.cooperate.databinding.ActCashierBinding;
import com.prinorio.cooperate.databinding.ActDiscountBinding;
import com.prinorio.cooperate.databinding.ActDiscountSettingBinding;
import com.prinorio.cooperate.databinding.ActExpressBinding;
import com.prinorio.cooperate.databinding.ActExpressWaitBinding;
import com.prinorio.cooperate.databinding.ActFullCutBinding;
import com.prinorio.cooperate.databinding.ActFullCutEditBinding;
import com.prinorio.cooperate.databinding.ActFullDiscountBinding;
import com.prinorio.cooperate.databinding.ActFullDiscountEditBinding;
import com.prinorio.cooperate.databinding.ActGrid3DaysaleBinding;
import com.prinorio.cooperate.databinding.ActHalfPriceBinding;
import com.prinorio.cooperate.databinding.ActHalfPriceSettingBinding;
import com.prinorio.cooperate.databinding.ActKeypurchaseBinding;
import com.prinorio.cooperate.databinding.ActNocodeCashierBinding;
import com.prinorio.cooperate.databinding.ActOverlapBinding;
import com.prinorio.cooperate.databinding.ActPromotionBinding;
import com.prinorio.cooperate.databinding.ActPurchaselistBinding;
import com.prinorio.cooperate.databinding.ActSaleGiveBinding;
import com.prinorio.cooperate.databinding.ActScanInputExpressBinding;
import com.prinorio.cooperate.databinding.ActSetMealBinding;
import com.prinorio.cooperate.databinding.ActShopSetBinding;
import com.prinorio.cooperate.databinding.ActivityChangeServerAddressBinding;
import com.prinorio.cooperate.databinding.ActivityGoodEditBinding;
import com.prinorio.cooperate.databinding.ActivityGrid3DanrihejiBinding;
import com.prinorio.cooperate.databinding.ActivityGrid3TotalFinancialBinding;
import com.prinorio.cooperate.databinding.ActivityGrid4MarketManagerBinding;
import com.prinorio.cooperate.databinding.ActivityGrid5ConfirmBinding;
import com.prinorio.cooperate.databinding.ActivityGrid7StorefullreduceBinding;
import com.prinorio.cooperate.databinding.ActivitySearchBinding;
import com.prinorio.cooperate.databinding.DateSelectViewBinding;
import com.prinorio.cooperate.databinding.DialogBigImageLayoutBinding;
import com.prinorio.cooperate.databinding.DialogExpressWaitBinding;
import com.prinorio.cooperate.databinding.EdittextTextDialogBinding;
import com.prinorio.cooperate.databinding.ExpressTitleItemBinding;
import com.prinorio.cooperate.databinding.FgtExpressWaitBinding;
import com.prinorio.cooperate.databinding.FgtSaleReportBinding;
import com.prinorio.cooperate.databinding.FragmentGrid3TodayFinancialBinding;
import com.prinorio.cooperate.databinding.FragmentGrid4MarketManagerBinding;
import com.prinorio.cooperate.databinding.FragmentGrid7StorefullreduceOneBinding;
import com.prinorio.cooperate.databinding.FragmentGrid7StorefullreduceTwoBinding;
import com.prinorio.cooperate.databinding.FragmentGridContentBinding;
import com.prinorio.cooperate.databinding.FragmentHomepagerBinding;
import com.prinorio.cooperate.databinding.FragmentListTipsBinding;
import com.prinorio.cooperate.databinding.FragmentMineBinding;
import com.prinorio.cooperate.databinding.FragmentPostBabyMainBinding;
import com.prinorio.cooperate.databinding.FragmentTopBinding;
import com.prinorio.cooperate.databinding.IdlgGoodEditBinding;
import com.prinorio.cooperate.databinding.IdlgInputExpressBinding;
import com.prinorio.cooperate.databinding.IheadMonthListBinding;
import com.prinorio.cooperate.databinding.IlistInputExpressBinding;
import com.prinorio.cooperate.databinding.IlistStoreNoticeBinding;
import com.prinorio.cooperate.databinding.ItemAddBargainFoodTitleBinding;
import com.prinorio.cooperate.databinding.ItemAddOfFullCutBinding;
import com.prinorio.cooperate.databinding.ItemAddOfFullDiscountBinding;
import com.prinorio.cooperate.databinding.ItemBargainPriceBinding;
import com.prinorio.cooperate.databinding.ItemBargainPriceSettingBinding;
import com.prinorio.cooperate.databinding.ItemBillListchildBinding;
import com.prinorio.cooperate.databinding.ItemBillListchildCopyBinding;
import com.prinorio.cooperate.databinding.ItemBillListparentBinding;
import com.prinorio.cooperate.databinding.ItemBillListparentCopyBinding;
import com.prinorio.cooperate.databinding.ItemBillListparentNoCopyBinding;
import com.prinorio.cooperate.databinding.ItemDiscountBinding;
import com.prinorio.cooperate.databinding.ItemDiscountOneCategoryBinding;
import com.prinorio.cooperate.databinding.ItemDiscountOneCategoryFooterBinding;
import com.prinorio.cooperate.databinding.ItemDiscountOneCategoryHeaderBinding;
import com.prinorio.cooperate.databinding.ItemDiscountSettingBinding;
import com.prinorio.cooperate.databinding.ItemEhuStoreSetBinding;
import com.prinorio.cooperate.databinding.ItemExpressDoneBinding;
import com.prinorio.cooperate.databinding.ItemExpressWaitBinding;
import com.prinorio.cooperate.databinding.ItemFniancialHeadBinding;
import com.prinorio.cooperate.databinding.ItemFoodBargainEditBinding;
import com.prinorio.cooperate.databinding.ItemFragmentGridContentAddFoodBinding;
import com.prinorio.cooperate.databinding.ItemFragmentListTipsBinding;
import com.prinorio.cooperate.databinding.ItemFullCutDiscountEditBinding;
import com.prinorio.cooperate.databinding.ItemFullCutEditBinding;
import com.prinorio.cooperate.databinding.ItemFullDicountEditBinding;
import com.prinorio.cooperate.databinding.ItemFullDiscountBinding;
import com.prinorio.cooperate.databinding.ItemGrid3MeirimingxiBinding;
import com.prinorio.cooperate.databinding.ItemGrid3MonthListBinding;
import com.prinorio.cooperate.databinding.ItemGrid3SalereportBinding;
import com.prinorio.cooperate.databinding.ItemGrid5ConfirmListBinding;
import com.prinorio.cooperate.databinding.ItemGrid7StorefullreduceBinding;
import com.prinorio.cooperate.databinding.ItemGrid8ListBinding;
import com.prinorio.cooperate.databinding.ItemHalfPriceBinding;
import com.prinorio.cooperate.databinding.ItemHalfPriceSettingBinding;
import com.prinorio.cooperate.databinding.ItemHomeGridviewBinding;
import com.prinorio.cooperate.databinding.ItemItemFullCutEditBinding;
import com.prinorio.cooperate.databinding.ItemItemOfFullCutBinding;
import com.prinorio.cooperate.databinding.ItemItemOverlapBinding;
import com.prinorio.cooperate.databinding.ItemItemSaleGiveBinding;
import com.prinorio.cooperate.databinding.ItemListHeadBinding;
import com.prinorio.cooperate.databinding.ItemListOfShelvesBinding;
import com.prinorio.cooperate.databinding.ItemListOfShouyinBinding;
import com.prinorio.cooperate.databinding.ItemMarketBinding;
import com.prinorio.cooperate.databinding.ItemOfFullCutBinding;
import com.prinorio.cooperate.databinding.ItemOfFullDiscountBinding;
import com.prinorio.cooperate.databinding.ItemOfItemSencondMenuBinding;
import com.prinorio.cooperate.databinding.ItemOverlapBinding;
import com.prinorio.cooperate.databinding.ItemPurGoodsUnitBinding;
import com.prinorio.cooperate.databinding.ItemPurchaselistBinding;
import com.prinorio.cooperate.databinding.ItemSaleGiveBinding;
import com.prinorio.cooperate.databinding.ItemSencondMenuBinding;
import com.prinorio.cooperate.databinding.ItemStockCheckReportBinding;
import com.prinorio.cooperate.databinding.SearchTitleItemBinding;
import com.prinorio.cooperate.databinding.ToolbarAddBinding;
import com.prinorio.cooperate.databinding.ToolbarSearchBinding;
import com.prinorio.cooperate.databinding.ViewScrollLinearlayoutBinding;
import com.prinorio.cooperate.databinding.ViewYyyyMmDdBinding;

/**
 * Package-private subclass of the library's abstract DataBinderMapper; it holds no state, so one
 * instance gives the same answers every time.
 */
class DataBinderMapperImpl extends android.databinding.DataBinderMapper {
  
    /**
     * Nothing needs setting up: every lookup below works only from its arguments, string literals,
     * the layout constants and the static name array.
     */
    public DataBinderMapperImpl() {
    }
    /**
     * Chooses and builds the binding for one root view: layoutId selects a case, the view's tag
     * must then equal that case's literal, and only then is the binding constructed from component
     * and view. It returns null when no case matches, throws RuntimeException when the view has no
     * tag, and throws IllegalArgumentException when the tag is any other value. Example:
     * R.layout.act_cashier with a root tagged "layout/act_cashier_0" passes through the first two
     * switches unmatched and returns an ActCashierBinding from the third.
     */
    @Override
    public android.databinding.ViewDataBinding getDataBinder(android.databinding.DataBindingComponent component, View view, int layoutId) {
        // Each layout's root view must carry the "layout/<name>_0" tag generated for it
        switch(layoutId) {
                // First of three switches on the same layoutId. Each case returns a binding or
                // throws, so the second switch runs only when no constant here equals layoutId.
                // This case, for act_add_bargain_activity, shows the shape that every case in the
                // three switches repeats: read the tag, reject null, reject any other value,
                // construct.
                case R.layout.act_add_bargain_activity: {
                    // getTag returns a plain Object; it is read once so the null test and the
                    // string test both see the same value.
                    Object tag = view.getTag();
                    // The null test runs first so a view with no tag gets its own message; without
                    // it the equals test below would still fail, but it would report an invalid
                    // tag with "Received: null".
                    if (tag == null) {
                        // RuntimeException is unchecked, so it leaves getDataBinder without any
                        // throws clause and reaches whatever code asked for the binding.
                        throw new RuntimeException("view must have a tag");
                    }
                    // Calling equals on the literal rather than on tag means a tag of another
                    // type, such as an Integer, compares false instead of failing in a cast. The
                    // match is whole-string and case-sensitive, so
                    // "layout/act_add_bargain_activity_1" or a different capitalisation is
                    // rejected.
                    if (!"layout/act_add_bargain_activity_0".equals(tag)) {
                        // String concatenation uses the tag's toString value, so passing a view
                        // from another layout shows up as, for example, "Received:
                        // layout/act_bargain_price_0".
                        throw new IllegalArgumentException("The tag for act_add_bargain_activity is invalid. Received: " + tag);
                    }
                    // The binding is built only after both checks pass, from the caller's
                    // component and the same root view whose tag was just checked.
                    return new ActAddBargainActivityBinding(component, view);
                }
                // act_add_bargain_food is checked apart from act_add_bargain_activity above: a
                // view tagged "layout/act_add_bargain_activity_0" passed with this layoutId fails
                // the equals test here instead of being accepted by the earlier case.
                case R.layout.act_add_bargain_food: {
                    Object tag = view.getTag();
                    if (tag == null) {
                        throw new RuntimeException("view must have a tag");
                    }
                    if (!"layout/act_add_bargain_food_0".equals(tag)) {
                        throw new IllegalArgumentException("The tag for act_add_bargain_food is invalid. Received: " + tag);
                    }
                    return new ActAddBargainFoodBinding(component, view);
                }
                // With layoutId R.layout.act_add_full_cut and a root tagged
                // "layout/act_add_full_cut_0" this returns ActAddFullCutBinding; getLayoutId maps
                // that same string back to this constant, so the two methods agree on this layout.
                case R.layout.act_add_full_cut: {
                    Object tag = view.getTag();
                    if (tag == null) {
                        throw new RuntimeException("view must have a tag");
                    }
                    if (!"layout/act_add_full_cut_0".equals(tag)) {
                        throw new IllegalArgumentException("The tag for act_add_full_cut is invalid. Received: " + tag);
                    }
                    return new ActAddFullCutBinding(component, view);
                }
                // The full-cut and full-discount layouts share a prefix but not a tag:
                // "layout/act_add_full_cut_0" on this view fails the test and the exception names
                // act_add_full_discount.
                case R.layout.act_add_full_discount: {
                    Object tag = view.getTag();
                    if (tag == null) {
                        throw new RuntimeException("view must have a tag");
                    }
                    if (!"layout/act_add_full_discount_0".equals(tag)) {
                        throw new IllegalArgumentException("The tag for act_add_full_discount is invalid. Received: " + tag);
                    }
                    return new ActAddFullDiscountBinding(component, view);
                }
                // For act_add_goods, a root view with no tag at all stops at the null test with
                // "view must have a tag" before any string is compared.
                case R.layout.act_add_goods: {
                    Object tag = view.getTag();
                    if (tag == null) {
                        throw new RuntimeException("view must have a tag");
                    }
                    if (!"layout/act_add_goods_0".equals(tag)) {
                        throw new IllegalArgumentException("The tag for act_add_goods is invalid. Received: " + tag);
                    }
                    return new ActAddGoodsBinding(component, view);
                }
                // act_add_half_food expects exactly "layout/act_add_half_food_0"; the half-price
                // activity layout two cases down has a different tag, so neither view passes the
                // other's check.
                case R.layout.act_add_half_food: {
                    Object tag = view.getTag();
                    if (tag == null) {
                        throw new RuntimeException("view must have a tag");
                    }
                    if (!"layout/act_add_half_food_0".equals(tag)) {
                        throw new IllegalArgumentException("The tag for act_add_half_food is invalid. Received: " + tag);
                    }
                    return new ActAddHalfFoodBinding(component, view);
                }
                // act_add_half_price_activity: the whole tag string must match, so
                // "layout/act_add_half_price_activity_0" passes while the shorter
                // "layout/act_half_price_0" fails with IllegalArgumentException.
                case R.layout.act_add_half_price_activity: {
                    Object tag = view.getTag();
                    if (tag == null) {
                        throw new RuntimeException("view must have a tag");
                    }
                    if (!"layout/act_add_half_price_activity_0".equals(tag)) {
                        throw new IllegalArgumentException("The tag for act_add_half_price_activity is invalid. Received: " + tag);
                    }
                    return new ActAddHalfPriceActivityBinding(component, view);
                }
                // act_add_new_discount: the success path returns ActAddNewDiscountBinding; the two
                // failure paths differ only in exception type and message, and neither returns a
                // value.
                case R.layout.act_add_new_discount: {
                    Object tag = view.getTag();
                    if (tag == null) {
                        throw new RuntimeException("view must have a tag");
                    }
                    if (!"layout/act_add_new_discount_0".equals(tag)) {
                        throw new IllegalArgumentException("The tag for act_add_new_discount is invalid. Received: " + tag);
                    }
                    return new ActAddNewDiscountBinding(component, view);
                }
                // act_add_sale_give_activity: a root tagged "layout/act_sale_give_0" does not
                // match, because equals compares the full string and not just the common
                // "sale_give" part.
                case R.layout.act_add_sale_give_activity: {
                    Object tag = view.getTag();
                    if (tag == null) {
                        throw new RuntimeException("view must have a tag");
                    }
                    if (!"layout/act_add_sale_give_activity_0".equals(tag)) {
                        throw new IllegalArgumentException("The tag for act_add_sale_give_activity is invalid. Received: " + tag);
                    }
                    return new ActAddSaleGiveActivityBinding(component, view);
                }
                // act_bargain_food_edit returns ActBargainFoodEditBinding when the tag is
                // "layout/act_bargain_food_edit_0"; a tag set at runtime to some other String
                // object with the same characters still passes, since equals compares content, not
                // identity.
                case R.layout.act_bargain_food_edit: {
                    Object tag = view.getTag();
                    if (tag == null) {
                        throw new RuntimeException("view must have a tag");
                    }
                    if (!"layout/act_bargain_food_edit_0".equals(tag)) {
                        throw new IllegalArgumentException("The tag for act_bargain_food_edit is invalid. Received: " + tag);
                    }
                    return new ActBargainFoodEditBinding(component, view);
                }
                // act_bargain_price: the check only looks at the root view's own tag, so the views
                // inside it are not inspected here.
                case R.layout.act_bargain_price: {
                    Object tag = view.getTag();
                    if (tag == null) {
                        throw new RuntimeException("view must have a tag");
                    }
                    if (!"layout/act_bargain_price_0".equals(tag)) {
                        throw new IllegalArgumentException("The tag for act_bargain_price is invalid. Received: " + tag);
                    }
                    return new ActBargainPriceBinding(component, view);
                }
                // act_bargain_price_setting differs from act_bargain_price only by "_setting", and
                // whole-string equality keeps either view from passing the other case's check.
                case R.layout.act_bargain_price_setting: {
                    Object tag = view.getTag();
                    if (tag == null) {
                        throw new RuntimeException("view must have a tag");
                    }
                    if (!"layout/act_bargain_price_setting_0".equals(tag)) {
                        throw new IllegalArgumentException("The tag for act_bargain_price_setting is invalid. Received: " + tag);
                    }
                    return new ActBargainPriceSettingBinding(component, view);
                }
                // act_discount: a root tagged "layout/act_discount_setting_0" passed with this
                // layoutId fails here, since the shorter literal "layout/act_discount_0" is not
                // equal to it.
                case R.layout.act_discount: {
                    Object tag = view.getTag();
                    if (tag == null) {
                        throw new RuntimeException("view must have a tag");
                    }
                    if (!"layout/act_discount_0".equals(tag)) {
                        throw new IllegalArgumentException("The tag for act_discount is invalid. Received: " + tag);
                    }
                    return new ActDiscountBinding(component, view);
                }
                // act_discount_setting expects "layout/act_discount_setting_0"; getLayoutId turns
                // that string back into R.layout.act_discount_setting, which leads to this case
                // again.
                case R.layout.act_discount_setting: {
                    Object tag = view.getTag();
                    if (tag == null) {
                        throw new RuntimeException("view must have a tag");
                    }
                    if (!"layout/act_discount_setting_0".equals(tag)) {
                        throw new IllegalArgumentException("The tag for act_discount_setting is invalid. Received: " + tag);
                    }
                    return new ActDiscountSettingBinding(component, view);
                }
                // act_express: "layout/act_express_wait_0" begins with the same characters but is
                // longer, so equals returns false and the exception reports that received tag.
                case R.layout.act_express: {
                    Object tag = view.getTag();
                    if (tag == null) {
                        throw new RuntimeException("view must have a tag");
                    }
                    if (!"layout/act_express_0".equals(tag)) {
                        throw new IllegalArgumentException("The tag for act_express is invalid. Received: " + tag);
                    }
                    return new ActExpressBinding(component, view);
                }
                // act_express_wait has its own literal; the fragment and dialog layouts with
                // "express_wait" in their names are handled in the later switches under different
                // tags.
                case R.layout.act_express_wait: {
                    Object tag = view.getTag();
                    if (tag == null) {
                        throw new RuntimeException("view must have a tag");
                    }
                    if (!"layout/act_express_wait_0".equals(tag)) {
                        throw new IllegalArgumentException("The tag for act_express_wait is invalid. Received: " + tag);
                    }
                    return new ActExpressWaitBinding(component, view);
                }
                // act_full_cut: a valid tag returns ActFullCutBinding at once, so the second and
                // third switches never run for this id.
                case R.layout.act_full_cut: {
                    Object tag = view.getTag();
                    if (tag == null) {
                        throw new RuntimeException("view must have a tag");
                    }
                    if (!"layout/act_full_cut_0".equals(tag)) {
                        throw new IllegalArgumentException("The tag for act_full_cut is invalid. Received: " + tag);
                    }
                    return new ActFullCutBinding(component, view);
                }
                // act_full_cut_edit versus act_full_cut above: each case compares against its own
                // complete literal, so the edit view cannot be bound as act_full_cut or the
                // reverse.
                case R.layout.act_full_cut_edit: {
                    Object tag = view.getTag();
                    if (tag == null) {
                        throw new RuntimeException("view must have a tag");
                    }
                    if (!"layout/act_full_cut_edit_0".equals(tag)) {
                        throw new IllegalArgumentException("The tag for act_full_cut_edit is invalid. Received: " + tag);
                    }
                    return new ActFullCutEditBinding(component, view);
                }
                // act_full_discount: an empty-string tag is not null, so it passes the null test
                // and then fails equals, giving "Received: " followed by nothing.
                case R.layout.act_full_discount: {
                    Object tag = view.getTag();
                    if (tag == null) {
                        throw new RuntimeException("view must have a tag");
                    }
                    if (!"layout/act_full_discount_0".equals(tag)) {
                        throw new IllegalArgumentException("The tag for act_full_discount is invalid. Received: " + tag);
                    }
                    return new ActFullDiscountBinding(component, view);
                }
                // act_full_discount_edit: a root tagged "layout/act_full_discount_edit_0" gives
                // ActFullDiscountEditBinding; the same view passed with R.layout.act_full_discount
                // throws instead.
                case R.layout.act_full_discount_edit: {
                    Object tag = view.getTag();
                    if (tag == null) {
                        throw new RuntimeException("view must have a tag");
                    }
                    if (!"layout/act_full_discount_edit_0".equals(tag)) {
                        throw new IllegalArgumentException("The tag for act_full_discount_edit is invalid. Received: " + tag);
                    }
                    return new ActFullDiscountEditBinding(component, view);
                }
                // act_grid3_daysale expects "layout/act_grid3_daysale_0"; any other tag, including
                // one from another grid3 layout, ends in IllegalArgumentException naming
                // act_grid3_daysale.
                case R.layout.act_grid3_daysale: {
                    Object tag = view.getTag();
                    if (tag == null) {
                        throw new RuntimeException("view must have a tag");
                    }
                    if (!"layout/act_grid3_daysale_0".equals(tag)) {
                        throw new IllegalArgumentException("The tag for act_grid3_daysale is invalid. Received: " + tag);
                    }
                    return new ActGrid3DaysaleBinding(component, view);
                }
                // act_half_price: the tag test is exact, so "layout/act_half_price_setting_0" is
                // rejected here and accepted only by the next case.
                case R.layout.act_half_price: {
                    Object tag = view.getTag();
                    if (tag == null) {
                        throw new RuntimeException("view must have a tag");
                    }
                    if (!"layout/act_half_price_0".equals(tag)) {
                        throw new IllegalArgumentException("The tag for act_half_price is invalid. Received: " + tag);
                    }
                    return new ActHalfPriceBinding(component, view);
                }
                // act_half_price_setting returns ActHalfPriceSettingBinding for its own tag;
                // getLayoutId maps "layout/act_half_price_setting_0" back to this constant.
                case R.layout.act_half_price_setting: {
                    Object tag = view.getTag();
                    if (tag == null) {
                        throw new RuntimeException("view must have a tag");
                    }
                    if (!"layout/act_half_price_setting_0".equals(tag)) {
                        throw new IllegalArgumentException("The tag for act_half_price_setting is invalid. Received: " + tag);
                    }
                    return new ActHalfPriceSettingBinding(component, view);
                }
                // act_keypurchase: a Boolean or Integer tag is not null, passes the first test,
                // and then fails the literal's equals, with its toString value shown in the
                // message.
                case R.layout.act_keypurchase: {
                    Object tag = view.getTag();
                    if (tag == null) {
                        throw new RuntimeException("view must have a tag");
                    }
                    if (!"layout/act_keypurchase_0".equals(tag)) {
                        throw new IllegalArgumentException("The tag for act_keypurchase is invalid. Received: " + tag);
                    }
                    return new ActKeypurchaseBinding(component, view);
                }
                // act_nocode_cashier sits in this first switch, while act_cashier is matched only
                // in the third; an act_cashier id falls through both earlier switches before it
                // reaches its case.
                case R.layout.act_nocode_cashier: {
                    Object tag = view.getTag();
                    if (tag == null) {
                        throw new RuntimeException("view must have a tag");
                    }
                    if (!"layout/act_nocode_cashier_0".equals(tag)) {
                        throw new IllegalArgumentException("The tag for act_nocode_cashier is invalid. Received: " + tag);
                    }
                    return new ActNocodeCashierBinding(component, view);
                }
                // act_overlap: the item_overlap and item_item_overlap layouts have their own cases
                // and tags in later switches, so a view from one of them cannot pass this check.
                case R.layout.act_overlap: {
                    Object tag = view.getTag();
                    if (tag == null) {
                        throw new RuntimeException("view must have a tag");
                    }
                    if (!"layout/act_overlap_0".equals(tag)) {
                        throw new IllegalArgumentException("The tag for act_overlap is invalid. Received: " + tag);
                    }
                    return new ActOverlapBinding(component, view);
                }
                // act_promotion: with a matching tag the binding is returned straight away;
                // nothing after it in this method runs for this id.
                case R.layout.act_promotion: {
                    Object tag = view.getTag();
                    if (tag == null) {
                        throw new RuntimeException("view must have a tag");
                    }
                    if (!"layout/act_promotion_0".equals(tag)) {
                        throw new IllegalArgumentException("The tag for act_promotion is invalid. Received: " + tag);
                    }
                    return new ActPromotionBinding(component, view);
                }
                // act_purchaselist returns ActPurchaselistBinding; the list item layout
                // item_purchaselist is matched in the third switch under its own tag.
                case R.layout.act_purchaselist: {
                    Object tag = view.getTag();
                    if (tag == null) {
                        throw new RuntimeException("view must have a tag");
                    }
                    if (!"layout/act_purchaselist_0".equals(tag)) {
                        throw new IllegalArgumentException("The tag for act_purchaselist is invalid. Received: " + tag);
                    }
                    return new ActPurchaselistBinding(component, view);
                }
                // act_sale_give: "layout/act_add_sale_give_activity_0" contains "sale_give" but is
                // a different string, so that view fails here.
                case R.layout.act_sale_give: {
                    Object tag = view.getTag();
                    if (tag == null) {
                        throw new RuntimeException("view must have a tag");
                    }
                    if (!"layout/act_sale_give_0".equals(tag)) {
                        throw new IllegalArgumentException("The tag for act_sale_give is invalid. Received: " + tag);
                    }
                    return new ActSaleGiveBinding(component, view);
                }
                // act_scan_input_express checks for "layout/act_scan_input_express_0"; the idlg_
                // and ilist_ input_express layouts use other tags and are matched in later
                // switches.
                case R.layout.act_scan_input_express: {
                    Object tag = view.getTag();
                    if (tag == null) {
                        throw new RuntimeException("view must have a tag");
                    }
                    if (!"layout/act_scan_input_express_0".equals(tag)) {
                        throw new IllegalArgumentException("The tag for act_scan_input_express is invalid. Received: " + tag);
                    }
                    return new ActScanInputExpressBinding(component, view);
                }
                // act_set_meal: a view with no tag throws RuntimeException rather than
                // IllegalArgumentException, so callers can tell a missing tag from a wrong one by
                // exception type.
                case R.layout.act_set_meal: {
                    Object tag = view.getTag();
                    if (tag == null) {
                        throw new RuntimeException("view must have a tag");
                    }
                    if (!"layout/act_set_meal_0".equals(tag)) {
                        throw new IllegalArgumentException("The tag for act_set_meal is invalid. Received: " + tag);
                    }
                    return new ActSetMealBinding(component, view);
                }
                // act_shop_set returns ActShopSetBinding only for its exact tag; the same holds
                // for every layout listed, whatever its name.
                case R.layout.act_shop_set: {
                    Object tag = view.getTag();
                    if (tag == null) {
                        throw new RuntimeException("view must have a tag");
                    }
                    if (!"layout/act_shop_set_0".equals(tag)) {
                        throw new IllegalArgumentException("The tag for act_shop_set is invalid. Received: " + tag);
                    }
                    return new ActShopSetBinding(component, view);
                }
                // activity_good_edit: names starting with "activity_" have the same
                // "layout/<name>_0" form of tag as the "act_" ones, here
                // "layout/activity_good_edit_0".
                case R.layout.activity_good_edit: {
                    Object tag = view.getTag();
                    if (tag == null) {
                        throw new RuntimeException("view must have a tag");
                    }
                    if (!"layout/activity_good_edit_0".equals(tag)) {
                        throw new IllegalArgumentException("The tag for activity_good_edit is invalid. Received: " + tag);
                    }
                    return new ActivityGoodEditBinding(component, view);
                }
                // activity_grid3_danriheji: a matching tag returns ActivityGrid3DanrihejiBinding;
                // the exception message uses the layout name exactly as spelled here.
                case R.layout.activity_grid3_danriheji: {
                    Object tag = view.getTag();
                    if (tag == null) {
                        throw new RuntimeException("view must have a tag");
                    }
                    if (!"layout/activity_grid3_danriheji_0".equals(tag)) {
                        throw new IllegalArgumentException("The tag for activity_grid3_danriheji is invalid. Received: " + tag);
                    }
                    return new ActivityGrid3DanrihejiBinding(component, view);
                }
                // activity_grid3_total_financial expects
                // "layout/activity_grid3_total_financial_0"; the fragment layout
                // fragment_grid3_today_financial has a different tag and its own case in the
                // second switch.
                case R.layout.activity_grid3_total_financial: {
                    Object tag = view.getTag();
                    if (tag == null) {
                        throw new RuntimeException("view must have a tag");
                    }
                    if (!"layout/activity_grid3_total_financial_0".equals(tag)) {
                        throw new IllegalArgumentException("The tag for activity_grid3_total_financial is invalid. Received: " + tag);
                    }
                    return new ActivityGrid3TotalFinancialBinding(component, view);
                }
                // activity_grid4_market_manager and fragment_grid4_market_manager differ only in
                // their leading word, and each tag passes only its own layout's check.
                case R.layout.activity_grid4_market_manager: {
                    Object tag = view.getTag();
                    if (tag == null) {
                        throw new RuntimeException("view must have a tag");
                    }
                    if (!"layout/activity_grid4_market_manager_0".equals(tag)) {
                        throw new IllegalArgumentException("The tag for activity_grid4_market_manager is invalid. Received: " + tag);
                    }
                    return new ActivityGrid4MarketManagerBinding(component, view);
                }
                // activity_grid5_confirm returns ActivityGrid5ConfirmBinding; the list row
                // item_grid5_confirm_list is matched later under its own tag.
                case R.layout.activity_grid5_confirm: {
                    Object tag = view.getTag();
                    if (tag == null) {
                        throw new RuntimeException("view must have a tag");
                    }
                    if (!"layout/activity_grid5_confirm_0".equals(tag)) {
                        throw new IllegalArgumentException("The tag for activity_grid5_confirm is invalid. Received: " + tag);
                    }
                    return new ActivityGrid5ConfirmBinding(component, view);
                }
                // Last case of the first switch. With activity_grid7_storefullreduce and a wrong
                // tag it throws here, and the later switches are not consulted.
                case R.layout.activity_grid7_storefullreduce: {
                    Object tag = view.getTag();
                    if (tag == null) {
                        throw new RuntimeException("view must have a tag");
                    }
                    if (!"layout/activity_grid7_storefullreduce_0".equals(tag)) {
                        throw new IllegalArgumentException("The tag for activity_grid7_storefullreduce is invalid. Received: " + tag);
                    }
                    return new ActivityGrid7StorefullreduceBinding(component, view);
                }
        }
        // Second switch on the same layoutId, reached only when the first had no matching
        // constant. Its first case, edittext_text_dialog, returns EdittextTextDialogBinding when
        // the root is tagged "layout/edittext_text_dialog_0".
        switch(layoutId) {
                case R.layout.edittext_text_dialog: {
                    Object tag = view.getTag();
                    if (tag == null) {
                        throw new RuntimeException("view must have a tag");
                    }
                    if (!"layout/edittext_text_dialog_0".equals(tag)) {
                        throw new IllegalArgumentException("The tag for edittext_text_dialog is invalid. Received: " + tag);
                    }
                    return new EdittextTextDialogBinding(component, view);
                }
                // express_title_item: the "_0" ending is part of the literal, so
                // "layout/express_title_item" without it fails equals and throws.
                case R.layout.express_title_item: {
                    Object tag = view.getTag();
                    if (tag == null) {
                        throw new RuntimeException("view must have a tag");
                    }
                    if (!"layout/express_title_item_0".equals(tag)) {
                        throw new IllegalArgumentException("The tag for express_title_item is invalid. Received: " + tag);
                    }
                    return new ExpressTitleItemBinding(component, view);
                }
                // fgt_express_wait: the act_ and dialog_ express_wait layouts are matched in other
                // switches, each under its own tag, so this check accepts only
                // "layout/fgt_express_wait_0".
                case R.layout.fgt_express_wait: {
                    Object tag = view.getTag();
                    if (tag == null) {
                        throw new RuntimeException("view must have a tag");
                    }
                    if (!"layout/fgt_express_wait_0".equals(tag)) {
                        throw new IllegalArgumentException("The tag for fgt_express_wait is invalid. Received: " + tag);
                    }
                    return new FgtExpressWaitBinding(component, view);
                }
                // fgt_sale_report returns FgtSaleReportBinding; with a mismatched tag the message
                // reads "The tag for fgt_sale_report is invalid. Received: " followed by that tag.
                case R.layout.fgt_sale_report: {
                    Object tag = view.getTag();
                    if (tag == null) {
                        throw new RuntimeException("view must have a tag");
                    }
                    if (!"layout/fgt_sale_report_0".equals(tag)) {
                        throw new IllegalArgumentException("The tag for fgt_sale_report is invalid. Received: " + tag);
                    }
                    return new FgtSaleReportBinding(component, view);
                }
                // fragment_grid3_today_financial: a root with no tag throws RuntimeException
                // before the literal "layout/fragment_grid3_today_financial_0" is compared.
                case R.layout.fragment_grid3_today_financial: {
                    Object tag = view.getTag();
                    if (tag == null) {
                        throw new RuntimeException("view must have a tag");
                    }
                    if (!"layout/fragment_grid3_today_financial_0".equals(tag)) {
                        throw new IllegalArgumentException("The tag for fragment_grid3_today_financial is invalid. Received: " + tag);
                    }
                    return new FragmentGrid3TodayFinancialBinding(component, view);
                }
                // fragment_grid4_market_manager: a view tagged
                // "layout/activity_grid4_market_manager_0" does not pass here, because the two
                // strings differ in their leading word.
                case R.layout.fragment_grid4_market_manager: {
                    Object tag = view.getTag();
                    if (tag == null) {
                        throw new RuntimeException("view must have a tag");
                    }
                    if (!"layout/fragment_grid4_market_manager_0".equals(tag)) {
                        throw new IllegalArgumentException("The tag for fragment_grid4_market_manager is invalid. Received: " + tag);
                    }
                    return new FragmentGrid4MarketManagerBinding(component, view);
                }
                // fragment_grid7_storefullreduce_one and the _two case below differ only in their
                // last word, and whole-string equality keeps the two views apart.
                case R.layout.fragment_grid7_storefullreduce_one: {
                    Object tag = view.getTag();
                    if (tag == null) {
                        throw new RuntimeException("view must have a tag");
                    }
                    if (!"layout/fragment_grid7_storefullreduce_one_0".equals(tag)) {
                        throw new IllegalArgumentException("The tag for fragment_grid7_storefullreduce_one is invalid. Received: " + tag);
                    }
                    return new FragmentGrid7StorefullreduceOneBinding(component, view);
                }
                // fragment_grid7_storefullreduce_two: a root tagged
                // "layout/fragment_grid7_storefullreduce_one_0" fails here and is accepted only by
                // the case above.
                case R.layout.fragment_grid7_storefullreduce_two: {
                    Object tag = view.getTag();
                    if (tag == null) {
                        throw new RuntimeException("view must have a tag");
                    }
                    if (!"layout/fragment_grid7_storefullreduce_two_0".equals(tag)) {
                        throw new IllegalArgumentException("The tag for fragment_grid7_storefullreduce_two is invalid. Received: " + tag);
                    }
                    return new FragmentGrid7StorefullreduceTwoBinding(component, view);
                }
                // fragment_grid_content returns FragmentGridContentBinding; the row layout
                // item_fragment_grid_content_add_food has its own longer tag and case.
                case R.layout.fragment_grid_content: {
                    Object tag = view.getTag();
                    if (tag == null) {
                        throw new RuntimeException("view must have a tag");
                    }
                    if (!"layout/fragment_grid_content_0".equals(tag)) {
                        throw new IllegalArgumentException("The tag for fragment_grid_content is invalid. Received: " + tag);
                    }
                    return new FragmentGridContentBinding(component, view);
                }
                // fragment_homepager: once both checks pass, the given component and view go
                // unchanged into the binding's constructor.
                case R.layout.fragment_homepager: {
                    Object tag = view.getTag();
                    if (tag == null) {
                        throw new RuntimeException("view must have a tag");
                    }
                    if (!"layout/fragment_homepager_0".equals(tag)) {
                        throw new IllegalArgumentException("The tag for fragment_homepager is invalid. Received: " + tag);
                    }
                    return new FragmentHomepagerBinding(component, view);
                }
                // fragment_list_tips expects "layout/fragment_list_tips_0";
                // item_fragment_list_tips, a separate layout, is matched further down under a
                // different tag.
                case R.layout.fragment_list_tips: {
                    Object tag = view.getTag();
                    if (tag == null) {
                        throw new RuntimeException("view must have a tag");
                    }
                    if (!"layout/fragment_list_tips_0".equals(tag)) {
                        throw new IllegalArgumentException("The tag for fragment_list_tips is invalid. Received: " + tag);
                    }
                    return new FragmentListTipsBinding(component, view);
                }
                // fragment_mine: getLayoutId("layout/fragment_mine_0") returns
                // R.layout.fragment_mine, and passing that id here with the same view returns
                // FragmentMineBinding.
                case R.layout.fragment_mine: {
                    Object tag = view.getTag();
                    if (tag == null) {
                        throw new RuntimeException("view must have a tag");
                    }
                    if (!"layout/fragment_mine_0".equals(tag)) {
                        throw new IllegalArgumentException("The tag for fragment_mine is invalid. Received: " + tag);
                    }
                    return new FragmentMineBinding(component, view);
                }
                // idlg_good_edit and activity_good_edit use different tags, so passing the dialog
                // view with activity_good_edit's id throws rather than binding the wrong class.
                case R.layout.idlg_good_edit: {
                    Object tag = view.getTag();
                    if (tag == null) {
                        throw new RuntimeException("view must have a tag");
                    }
                    if (!"layout/idlg_good_edit_0".equals(tag)) {
                        throw new IllegalArgumentException("The tag for idlg_good_edit is invalid. Received: " + tag);
                    }
                    return new IdlgGoodEditBinding(component, view);
                }
                // idlg_input_express: any tag except "layout/idlg_input_express_0", for example
                // the act_scan_input_express tag, throws IllegalArgumentException naming
                // idlg_input_express.
                case R.layout.idlg_input_express: {
                    Object tag = view.getTag();
                    if (tag == null) {
                        throw new RuntimeException("view must have a tag");
                    }
                    if (!"layout/idlg_input_express_0".equals(tag)) {
                        throw new IllegalArgumentException("The tag for idlg_input_express is invalid. Received: " + tag);
                    }
                    return new IdlgInputExpressBinding(component, view);
                }
                // ihead_month_list returns IheadMonthListBinding; the similarly named
                // item_grid3_month_list is a separate case with its own tag.
                case R.layout.ihead_month_list: {
                    Object tag = view.getTag();
                    if (tag == null) {
                        throw new RuntimeException("view must have a tag");
                    }
                    if (!"layout/ihead_month_list_0".equals(tag)) {
                        throw new IllegalArgumentException("The tag for ihead_month_list is invalid. Received: " + tag);
                    }
                    return new IheadMonthListBinding(component, view);
                }
                // item_add_bargain_food_title: an empty-string tag passes the null test, fails
                // equals and produces the invalid-tag message with nothing after "Received: ".
                case R.layout.item_add_bargain_food_title: {
                    Object tag = view.getTag();
                    if (tag == null) {
                        throw new RuntimeException("view must have a tag");
                    }
                    if (!"layout/item_add_bargain_food_title_0".equals(tag)) {
                        throw new IllegalArgumentException("The tag for item_add_bargain_food_title is invalid. Received: " + tag);
                    }
                    return new ItemAddBargainFoodTitleBinding(component, view);
                }
                // item_add_of_full_cut returns ItemAddOfFullCutBinding; item_of_full_cut and
                // item_item_of_full_cut are separate layouts, each with its own exact tag.
                case R.layout.item_add_of_full_cut: {
                    Object tag = view.getTag();
                    if (tag == null) {
                        throw new RuntimeException("view must have a tag");
                    }
                    if (!"layout/item_add_of_full_cut_0".equals(tag)) {
                        throw new IllegalArgumentException("The tag for item_add_of_full_cut is invalid. Received: " + tag);
                    }
                    return new ItemAddOfFullCutBinding(component, view);
                }
                // item_add_of_full_discount: a root tagged "layout/item_of_full_discount_0" is
                // shorter than this literal and so fails here.
                case R.layout.item_add_of_full_discount: {
                    Object tag = view.getTag();
                    if (tag == null) {
                        throw new RuntimeException("view must have a tag");
                    }
                    if (!"layout/item_add_of_full_discount_0".equals(tag)) {
                        throw new IllegalArgumentException("The tag for item_add_of_full_discount is invalid. Received: " + tag);
                    }
                    return new ItemAddOfFullDiscountBinding(component, view);
                }
                // item_bargain_price is matched only by its full tag;
                // "layout/item_bargain_price_setting_0" belongs to the next case.
                case R.layout.item_bargain_price: {
                    Object tag = view.getTag();
                    if (tag == null) {
                        throw new RuntimeException("view must have a tag");
                    }
                    if (!"layout/item_bargain_price_0".equals(tag)) {
                        throw new IllegalArgumentException("The tag for item_bargain_price is invalid. Received: " + tag);
                    }
                    return new ItemBargainPriceBinding(component, view);
                }
                // item_bargain_price_setting returns ItemBargainPriceSettingBinding, and
                // getLayoutId maps its tag back to this same constant.
                case R.layout.item_bargain_price_setting: {
                    Object tag = view.getTag();
                    if (tag == null) {
                        throw new RuntimeException("view must have a tag");
                    }
                    if (!"layout/item_bargain_price_setting_0".equals(tag)) {
                        throw new IllegalArgumentException("The tag for item_bargain_price_setting is invalid. Received: " + tag);
                    }
                    return new ItemBargainPriceSettingBinding(component, view);
                }
                // item_bill_listchild: "layout/item_bill_listchild_copy_0" is longer and fails
                // here; it passes only in the case that follows.
                case R.layout.item_bill_listchild: {
                    Object tag = view.getTag();
                    if (tag == null) {
                        throw new RuntimeException("view must have a tag");
                    }
                    if (!"layout/item_bill_listchild_0".equals(tag)) {
                        throw new IllegalArgumentException("The tag for item_bill_listchild is invalid. Received: " + tag);
                    }
                    return new ItemBillListchildBinding(component, view);
                }
                // item_bill_listchild_copy has its own binding class,
                // ItemBillListchildCopyBinding, chosen only when its exact tag is present.
                case R.layout.item_bill_listchild_copy: {
                    Object tag = view.getTag();
                    if (tag == null) {
                        throw new RuntimeException("view must have a tag");
                    }
                    if (!"layout/item_bill_listchild_copy_0".equals(tag)) {
                        throw new IllegalArgumentException("The tag for item_bill_listchild_copy is invalid. Received: " + tag);
                    }
                    return new ItemBillListchildCopyBinding(component, view);
                }
                // item_bill_listparent is the first of three listparent layouts; only
                // "layout/item_bill_listparent_0" passes here, not the _copy or _no_copy tags.
                case R.layout.item_bill_listparent: {
                    Object tag = view.getTag();
                    if (tag == null) {
                        throw new RuntimeException("view must have a tag");
                    }
                    if (!"layout/item_bill_listparent_0".equals(tag)) {
                        throw new IllegalArgumentException("The tag for item_bill_listparent is invalid. Received: " + tag);
                    }
                    return new ItemBillListparentBinding(component, view);
                }
                // item_bill_listparent_copy: a view tagged "layout/item_bill_listparent_no_copy_0"
                // fails here, since the two strings differ in the "no_" part.
                case R.layout.item_bill_listparent_copy: {
                    Object tag = view.getTag();
                    if (tag == null) {
                        throw new RuntimeException("view must have a tag");
                    }
                    if (!"layout/item_bill_listparent_copy_0".equals(tag)) {
                        throw new IllegalArgumentException("The tag for item_bill_listparent_copy is invalid. Received: " + tag);
                    }
                    return new ItemBillListparentCopyBinding(component, view);
                }
                // item_bill_listparent_no_copy returns ItemBillListparentNoCopyBinding; its
                // literal is longer than both other listparent tags, so neither of them can pass
                // this check.
                case R.layout.item_bill_listparent_no_copy: {
                    Object tag = view.getTag();
                    if (tag == null) {
                        throw new RuntimeException("view must have a tag");
                    }
                    if (!"layout/item_bill_listparent_no_copy_0".equals(tag)) {
                        throw new IllegalArgumentException("The tag for item_bill_listparent_no_copy is invalid. Received: " + tag);
                    }
                    return new ItemBillListparentNoCopyBinding(component, view);
                }
                // item_discount: a root tagged "layout/item_discount_setting_0" fails here, as
                // equals does not accept a string that merely starts with the same characters.
                case R.layout.item_discount: {
                    Object tag = view.getTag();
                    if (tag == null) {
                        throw new RuntimeException("view must have a tag");
                    }
                    if (!"layout/item_discount_0".equals(tag)) {
                        throw new IllegalArgumentException("The tag for item_discount is invalid. Received: " + tag);
                    }
                    return new ItemDiscountBinding(component, view);
                }
                // item_discount_one_category is followed by separate header and footer layouts; a
                // header or footer view passed with this id throws, since its tag is longer.
                case R.layout.item_discount_one_category: {
                    Object tag = view.getTag();
                    if (tag == null) {
                        throw new RuntimeException("view must have a tag");
                    }
                    if (!"layout/item_discount_one_category_0".equals(tag)) {
                        throw new IllegalArgumentException("The tag for item_discount_one_category is invalid. Received: " + tag);
                    }
                    return new ItemDiscountOneCategoryBinding(component, view);
                }
                // item_discount_one_category_footer returns ItemDiscountOneCategoryFooterBinding
                // for its exact tag; a header-tagged view with this id throws, naming the footer
                // layout.
                case R.layout.item_discount_one_category_footer: {
                    Object tag = view.getTag();
                    if (tag == null) {
                        throw new RuntimeException("view must have a tag");
                    }
                    if (!"layout/item_discount_one_category_footer_0".equals(tag)) {
                        throw new IllegalArgumentException("The tag for item_discount_one_category_footer is invalid. Received: " + tag);
                    }
                    return new ItemDiscountOneCategoryFooterBinding(component, view);
                }
                // item_discount_one_category_header:
                // getLayoutId("layout/item_discount_one_category_header_0") returns this constant,
                // which then leads back to this case.
                case R.layout.item_discount_one_category_header: {
                    Object tag = view.getTag();
                    if (tag == null) {
                        throw new RuntimeException("view must have a tag");
                    }
                    if (!"layout/item_discount_one_category_header_0".equals(tag)) {
                        throw new IllegalArgumentException("The tag for item_discount_one_category_header is invalid. Received: " + tag);
                    }
                    return new ItemDiscountOneCategoryHeaderBinding(component, view);
                }
                // item_discount_setting accepts only "layout/item_discount_setting_0"; the
                // act_discount_setting view uses the "act_" prefix and fails here.
                case R.layout.item_discount_setting: {
                    Object tag = view.getTag();
                    if (tag == null) {
                        throw new RuntimeException("view must have a tag");
                    }
                    if (!"layout/item_discount_setting_0".equals(tag)) {
                        throw new IllegalArgumentException("The tag for item_discount_setting is invalid. Received: " + tag);
                    }
                    return new ItemDiscountSettingBinding(component, view);
                }
                // item_ehu_store_set returns ItemEhuStoreSetBinding; the layout name in the
                // exception message is spelled exactly as it is in the literal.
                case R.layout.item_ehu_store_set: {
                    Object tag = view.getTag();
                    if (tag == null) {
                        throw new RuntimeException("view must have a tag");
                    }
                    if (!"layout/item_ehu_store_set_0".equals(tag)) {
                        throw new IllegalArgumentException("The tag for item_ehu_store_set is invalid. Received: " + tag);
                    }
                    return new ItemEhuStoreSetBinding(component, view);
                }
                // item_express_done: a root tagged "layout/item_express_wait_0" fails here and is
                // bound only by the next case.
                case R.layout.item_express_done: {
                    Object tag = view.getTag();
                    if (tag == null) {
                        throw new RuntimeException("view must have a tag");
                    }
                    if (!"layout/item_express_done_0".equals(tag)) {
                        throw new IllegalArgumentException("The tag for item_express_done is invalid. Received: " + tag);
                    }
                    return new ItemExpressDoneBinding(component, view);
                }
                // item_express_wait: among the express_wait layouts, only the tag starting
                // "layout/item_" passes this case.
                case R.layout.item_express_wait: {
                    Object tag = view.getTag();
                    if (tag == null) {
                        throw new RuntimeException("view must have a tag");
                    }
                    if (!"layout/item_express_wait_0".equals(tag)) {
                        throw new IllegalArgumentException("The tag for item_express_wait is invalid. Received: " + tag);
                    }
                    return new ItemExpressWaitBinding(component, view);
                }
                // item_fniancial_head: the literal is compared as written, so a tag whose spelling
                // differs at any point fails equals.
                case R.layout.item_fniancial_head: {
                    Object tag = view.getTag();
                    if (tag == null) {
                        throw new RuntimeException("view must have a tag");
                    }
                    if (!"layout/item_fniancial_head_0".equals(tag)) {
                        throw new IllegalArgumentException("The tag for item_fniancial_head is invalid. Received: " + tag);
                    }
                    return new ItemFniancialHeadBinding(component, view);
                }
                // item_food_bargain_edit returns ItemFoodBargainEditBinding; act_bargain_food_edit
                // uses a different word order and tag, and is matched in the first switch.
                case R.layout.item_food_bargain_edit: {
                    Object tag = view.getTag();
                    if (tag == null) {
                        throw new RuntimeException("view must have a tag");
                    }
                    if (!"layout/item_food_bargain_edit_0".equals(tag)) {
                        throw new IllegalArgumentException("The tag for item_food_bargain_edit is invalid. Received: " + tag);
                    }
                    return new ItemFoodBargainEditBinding(component, view);
                }
                // item_fragment_grid_content_add_food needs its complete long tag;
                // "layout/fragment_grid_content_0" fails here and passes only the
                // fragment_grid_content case.
                case R.layout.item_fragment_grid_content_add_food: {
                    Object tag = view.getTag();
                    if (tag == null) {
                        throw new RuntimeException("view must have a tag");
                    }
                    if (!"layout/item_fragment_grid_content_add_food_0".equals(tag)) {
                        throw new IllegalArgumentException("The tag for item_fragment_grid_content_add_food is invalid. Received: " + tag);
                    }
                    return new ItemFragmentGridContentAddFoodBinding(component, view);
                }
                // item_fragment_list_tips: a view tagged "layout/fragment_list_tips_0" is missing
                // the "item_" part and throws when passed with this id.
                case R.layout.item_fragment_list_tips: {
                    Object tag = view.getTag();
                    if (tag == null) {
                        throw new RuntimeException("view must have a tag");
                    }
                    if (!"layout/item_fragment_list_tips_0".equals(tag)) {
                        throw new IllegalArgumentException("The tag for item_fragment_list_tips is invalid. Received: " + tag);
                    }
                    return new ItemFragmentListTipsBinding(component, view);
                }
                // item_full_cut_discount_edit: "layout/item_full_cut_edit_0" lacks "_discount" and
                // so fails here, though it passes the next case.
                case R.layout.item_full_cut_discount_edit: {
                    Object tag = view.getTag();
                    if (tag == null) {
                        throw new RuntimeException("view must have a tag");
                    }
                    if (!"layout/item_full_cut_discount_edit_0".equals(tag)) {
                        throw new IllegalArgumentException("The tag for item_full_cut_discount_edit is invalid. Received: " + tag);
                    }
                    return new ItemFullCutDiscountEditBinding(component, view);
                }
                // item_full_cut_edit returns ItemFullCutEditBinding; item_item_full_cut_edit, a
                // separate layout further down, has its own tag.
                case R.layout.item_full_cut_edit: {
                    Object tag = view.getTag();
                    if (tag == null) {
                        throw new RuntimeException("view must have a tag");
                    }
                    if (!"layout/item_full_cut_edit_0".equals(tag)) {
                        throw new IllegalArgumentException("The tag for item_full_cut_edit is invalid. Received: " + tag);
                    }
                    return new ItemFullCutEditBinding(component, view);
                }
                // item_full_dicount_edit: the literal matches the layout name exactly as written,
                // and getLayoutId uses the same string, so the two methods stay consistent.
                case R.layout.item_full_dicount_edit: {
                    Object tag = view.getTag();
                    if (tag == null) {
                        throw new RuntimeException("view must have a tag");
                    }
                    if (!"layout/item_full_dicount_edit_0".equals(tag)) {
                        throw new IllegalArgumentException("The tag for item_full_dicount_edit is invalid. Received: " + tag);
                    }
                    return new ItemFullDicountEditBinding(component, view);
                }
                // item_full_discount accepts "layout/item_full_discount_0" only; a root tagged
                // "layout/item_of_full_discount_0" throws here.
                case R.layout.item_full_discount: {
                    Object tag = view.getTag();
                    if (tag == null) {
                        throw new RuntimeException("view must have a tag");
                    }
                    if (!"layout/item_full_discount_0".equals(tag)) {
                        throw new IllegalArgumentException("The tag for item_full_discount is invalid. Received: " + tag);
                    }
                    return new ItemFullDiscountBinding(component, view);
                }
                // item_grid3_meirimingxi returns ItemGrid3MeirimingxiBinding when its tag matches;
                // with no tag the RuntimeException comes first.
                case R.layout.item_grid3_meirimingxi: {
                    Object tag = view.getTag();
                    if (tag == null) {
                        throw new RuntimeException("view must have a tag");
                    }
                    if (!"layout/item_grid3_meirimingxi_0".equals(tag)) {
                        throw new IllegalArgumentException("The tag for item_grid3_meirimingxi is invalid. Received: " + tag);
                    }
                    return new ItemGrid3MeirimingxiBinding(component, view);
                }
                // item_grid3_month_list: ihead_month_list has a different tag, so passing that
                // view with this id throws IllegalArgumentException naming item_grid3_month_list.
                case R.layout.item_grid3_month_list: {
                    Object tag = view.getTag();
                    if (tag == null) {
                        throw new RuntimeException("view must have a tag");
                    }
                    if (!"layout/item_grid3_month_list_0".equals(tag)) {
                        throw new IllegalArgumentException("The tag for item_grid3_month_list is invalid. Received: " + tag);
                    }
                    return new ItemGrid3MonthListBinding(component, view);
                }
                // item_grid3_salereport and fgt_sale_report differ in spelling and prefix, so each
                // view passes only its own case.
                case R.layout.item_grid3_salereport: {
                    Object tag = view.getTag();
                    if (tag == null) {
                        throw new RuntimeException("view must have a tag");
                    }
                    if (!"layout/item_grid3_salereport_0".equals(tag)) {
                        throw new IllegalArgumentException("The tag for item_grid3_salereport is invalid. Received: " + tag);
                    }
                    return new ItemGrid3SalereportBinding(component, view);
                }
                // item_grid5_confirm_list: the row layout is matched here, while
                // activity_grid5_confirm is matched in the first switch; their tags are not
                // interchangeable.
                case R.layout.item_grid5_confirm_list: {
                    Object tag = view.getTag();
                    if (tag == null) {
                        throw new RuntimeException("view must have a tag");
                    }
                    if (!"layout/item_grid5_confirm_list_0".equals(tag)) {
                        throw new IllegalArgumentException("The tag for item_grid5_confirm_list is invalid. Received: " + tag);
                    }
                    return new ItemGrid5ConfirmListBinding(component, view);
                }
                // item_grid7_storefullreduce returns ItemGrid7StorefullreduceBinding; the activity
                // and fragment storefullreduce tags fail here.
                case R.layout.item_grid7_storefullreduce: {
                    Object tag = view.getTag();
                    if (tag == null) {
                        throw new RuntimeException("view must have a tag");
                    }
                    if (!"layout/item_grid7_storefullreduce_0".equals(tag)) {
                        throw new IllegalArgumentException("The tag for item_grid7_storefullreduce is invalid. Received: " + tag);
                    }
                    return new ItemGrid7StorefullreduceBinding(component, view);
                }
                // item_grid8_list expects "layout/item_grid8_list_0"; any other String or
                // non-String tag throws IllegalArgumentException with its value in the message.
                case R.layout.item_grid8_list: {
                    Object tag = view.getTag();
                    if (tag == null) {
                        throw new RuntimeException("view must have a tag");
                    }
                    if (!"layout/item_grid8_list_0".equals(tag)) {
                        throw new IllegalArgumentException("The tag for item_grid8_list is invalid. Received: " + tag);
                    }
                    return new ItemGrid8ListBinding(component, view);
                }
                // item_half_price: a view tagged "layout/item_half_price_setting_0" is longer and
                // fails here; it passes only in the next case.
                case R.layout.item_half_price: {
                    Object tag = view.getTag();
                    if (tag == null) {
                        throw new RuntimeException("view must have a tag");
                    }
                    if (!"layout/item_half_price_0".equals(tag)) {
                        throw new IllegalArgumentException("The tag for item_half_price is invalid. Received: " + tag);
                    }
                    return new ItemHalfPriceBinding(component, view);
                }
                // item_half_price_setting returns ItemHalfPriceSettingBinding, and getLayoutId
                // returns this constant for the same tag.
                case R.layout.item_half_price_setting: {
                    Object tag = view.getTag();
                    if (tag == null) {
                        throw new RuntimeException("view must have a tag");
                    }
                    if (!"layout/item_half_price_setting_0".equals(tag)) {
                        throw new IllegalArgumentException("The tag for item_half_price_setting is invalid. Received: " + tag);
                    }
                    return new ItemHalfPriceSettingBinding(component, view);
                }
                // item_home_gridview: a valid tag returns at once, so the third switch never runs
                // for this id.
                case R.layout.item_home_gridview: {
                    Object tag = view.getTag();
                    if (tag == null) {
                        throw new RuntimeException("view must have a tag");
                    }
                    if (!"layout/item_home_gridview_0".equals(tag)) {
                        throw new IllegalArgumentException("The tag for item_home_gridview is invalid. Received: " + tag);
                    }
                    return new ItemHomeGridviewBinding(component, view);
                }
                // item_item_full_cut_edit: "layout/item_full_cut_edit_0" lacks one "item_" and
                // fails here, so the doubled prefix must be present.
                case R.layout.item_item_full_cut_edit: {
                    Object tag = view.getTag();
                    if (tag == null) {
                        throw new RuntimeException("view must have a tag");
                    }
                    if (!"layout/item_item_full_cut_edit_0".equals(tag)) {
                        throw new IllegalArgumentException("The tag for item_item_full_cut_edit is invalid. Received: " + tag);
                    }
                    return new ItemItemFullCutEditBinding(component, view);
                }
                // item_item_of_full_cut returns ItemItemOfFullCutBinding; item_of_full_cut and
                // item_add_of_full_cut are rejected here by their different tags.
                case R.layout.item_item_of_full_cut: {
                    Object tag = view.getTag();
                    if (tag == null) {
                        throw new RuntimeException("view must have a tag");
                    }
                    if (!"layout/item_item_of_full_cut_0".equals(tag)) {
                        throw new IllegalArgumentException("The tag for item_item_of_full_cut is invalid. Received: " + tag);
                    }
                    return new ItemItemOfFullCutBinding(component, view);
                }
                // item_item_overlap is in this second switch while item_overlap is in the third;
                // an item_overlap id passes through this switch unmatched before it reaches its
                // case.
                case R.layout.item_item_overlap: {
                    Object tag = view.getTag();
                    if (tag == null) {
                        throw new RuntimeException("view must have a tag");
                    }
                    if (!"layout/item_item_overlap_0".equals(tag)) {
                        throw new IllegalArgumentException("The tag for item_item_overlap is invalid. Received: " + tag);
                    }
                    return new ItemItemOverlapBinding(component, view);
                }
                // item_item_sale_give: "layout/item_sale_give_0" fails here; that layout is
                // matched in the third switch.
                case R.layout.item_item_sale_give: {
                    Object tag = view.getTag();
                    if (tag == null) {
                        throw new RuntimeException("view must have a tag");
                    }
                    if (!"layout/item_item_sale_give_0".equals(tag)) {
                        throw new IllegalArgumentException("The tag for item_item_sale_give is invalid. Received: " + tag);
                    }
                    return new ItemItemSaleGiveBinding(component, view);
                }
                // item_list_head returns ItemListHeadBinding only for "layout/item_list_head_0";
                // the other item_list_ layouts use longer tags.
                case R.layout.item_list_head: {
                    Object tag = view.getTag();
                    if (tag == null) {
                        throw new RuntimeException("view must have a tag");
                    }
                    if (!"layout/item_list_head_0".equals(tag)) {
                        throw new IllegalArgumentException("The tag for item_list_head is invalid. Received: " + tag);
                    }
                    return new ItemListHeadBinding(component, view);
                }
                // item_list_of_shelves: a root tagged "layout/item_list_of_shouyin_0" fails here,
                // as the two strings differ after "item_list_of_".
                case R.layout.item_list_of_shelves: {
                    Object tag = view.getTag();
                    if (tag == null) {
                        throw new RuntimeException("view must have a tag");
                    }
                    if (!"layout/item_list_of_shelves_0".equals(tag)) {
                        throw new IllegalArgumentException("The tag for item_list_of_shelves is invalid. Received: " + tag);
                    }
                    return new ItemListOfShelvesBinding(component, view);
                }
                // item_list_of_shouyin returns ItemListOfShouyinBinding; getLayoutId maps
                // "layout/item_list_of_shouyin_0" to this same constant.
                case R.layout.item_list_of_shouyin: {
                    Object tag = view.getTag();
                    if (tag == null) {
                        throw new RuntimeException("view must have a tag");
                    }
                    if (!"layout/item_list_of_shouyin_0".equals(tag)) {
                        throw new IllegalArgumentException("The tag for item_list_of_shouyin is invalid. Received: " + tag);
                    }
                    return new ItemListOfShouyinBinding(component, view);
                }
                // item_market: with a missing tag this case throws RuntimeException, and with any
                // other tag IllegalArgumentException naming item_market.
                case R.layout.item_market: {
                    Object tag = view.getTag();
                    if (tag == null) {
                        throw new RuntimeException("view must have a tag");
                    }
                    if (!"layout/item_market_0".equals(tag)) {
                        throw new IllegalArgumentException("The tag for item_market is invalid. Received: " + tag);
                    }
                    return new ItemMarketBinding(component, view);
                }
                // item_of_full_cut: the longer tags of item_add_of_full_cut and
                // item_item_of_full_cut are not equal to this literal and fail here.
                case R.layout.item_of_full_cut: {
                    Object tag = view.getTag();
                    if (tag == null) {
                        throw new RuntimeException("view must have a tag");
                    }
                    if (!"layout/item_of_full_cut_0".equals(tag)) {
                        throw new IllegalArgumentException("The tag for item_of_full_cut is invalid. Received: " + tag);
                    }
                    return new ItemOfFullCutBinding(component, view);
                }
                // item_of_full_discount returns ItemOfFullDiscountBinding;
                // "layout/item_full_discount_0" lacks the "of_" part and is rejected.
                case R.layout.item_of_full_discount: {
                    Object tag = view.getTag();
                    if (tag == null) {
                        throw new RuntimeException("view must have a tag");
                    }
                    if (!"layout/item_of_full_discount_0".equals(tag)) {
                        throw new IllegalArgumentException("The tag for item_of_full_discount is invalid. Received: " + tag);
                    }
                    return new ItemOfFullDiscountBinding(component, view);
                }
                // item_of_item_sencond_menu is the second switch's next-to-last case;
                // item_sencond_menu, a separate layout, is handled only in the third switch.
                case R.layout.item_of_item_sencond_menu: {
                    Object tag = view.getTag();
                    if (tag == null) {
                        throw new RuntimeException("view must have a tag");
                    }
                    if (!"layout/item_of_item_sencond_menu_0".equals(tag)) {
                        throw new IllegalArgumentException("The tag for item_of_item_sencond_menu is invalid. Received: " + tag);
                    }
                    return new ItemOfItemSencondMenuBinding(component, view);
                }
                // toolbar_add accepts only "layout/toolbar_add_0"; a view tagged
                // "layout/toolbar_search_0" passed with this id throws.
                case R.layout.toolbar_add: {
                    Object tag = view.getTag();
                    if (tag == null) {
                        throw new RuntimeException("view must have a tag");
                    }
                    if (!"layout/toolbar_add_0".equals(tag)) {
                        throw new IllegalArgumentException("The tag for toolbar_add is invalid. Received: " + tag);
                    }
                    return new ToolbarAddBinding(component, view);
                }
                // toolbar_search returns ToolbarSearchBinding; getLayoutId maps its tag back to
                // this constant.
                case R.layout.toolbar_search: {
                    Object tag = view.getTag();
                    if (tag == null) {
                        throw new RuntimeException("view must have a tag");
                    }
                    if (!"layout/toolbar_search_0".equals(tag)) {
                        throw new IllegalArgumentException("The tag for toolbar_search is invalid. Received: " + tag);
                    }
                    return new ToolbarSearchBinding(component, view);
                }
                // view_scroll_linearlayout: the checks only read the root's tag, so the root's
                // class or children have no effect on which binding is returned.
                case R.layout.view_scroll_linearlayout: {
                    Object tag = view.getTag();
                    if (tag == null) {
                        throw new RuntimeException("view must have a tag");
                    }
                    if (!"layout/view_scroll_linearlayout_0".equals(tag)) {
                        throw new IllegalArgumentException("The tag for view_scroll_linearlayout is invalid. Received: " + tag);
                    }
                    return new ViewScrollLinearlayoutBinding(component, view);
                }
                // Last case of the second switch. view_yyyy_mm_dd returns ViewYyyyMmDdBinding for
                // "layout/view_yyyy_mm_dd_0"; an unmatched id goes on to the third switch.
                case R.layout.view_yyyy_mm_dd: {
                    Object tag = view.getTag();
                    if (tag == null) {
                        throw new RuntimeException("view must have a tag");
                    }
                    if (!"layout/view_yyyy_mm_dd_0".equals(tag)) {
                        throw new IllegalArgumentException("The tag for view_yyyy_mm_dd is invalid. Received: " + tag);
                    }
                    return new ViewYyyyMmDdBinding(component, view);
                }
        }
        // Third and last switch, reached only when neither earlier switch matched. Its first case
        // returns ActCashierBinding for a root tagged "layout/act_cashier_0".
        switch(layoutId) {
                case R.layout.act_cashier: {
                    Object tag = view.getTag();
                    if (tag == null) {
                        throw new RuntimeException("view must have a tag");
                    }
                    if (!"layout/act_cashier_0".equals(tag)) {
                        throw new IllegalArgumentException("The tag for act_cashier is invalid. Received: " + tag);
                    }
                    return new ActCashierBinding(component, view);
                }
                // activity_change_server_address expects
                // "layout/activity_change_server_address_0"; any other tag throws
                // IllegalArgumentException with that layout name in the message.
                case R.layout.activity_change_server_address: {
                    Object tag = view.getTag();
                    if (tag == null) {
                        throw new RuntimeException("view must have a tag");
                    }
                    if (!"layout/activity_change_server_address_0".equals(tag)) {
                        throw new IllegalArgumentException("The tag for activity_change_server_address is invalid. Received: " + tag);
                    }
                    return new ActivityChangeServerAddressBinding(component, view);
                }
                // activity_search returns ActivitySearchBinding; search_title_item, matched at the
                // end of this switch, has its own tag.
                case R.layout.activity_search: {
                    Object tag = view.getTag();
                    if (tag == null) {
                        throw new RuntimeException("view must have a tag");
                    }
                    if (!"layout/activity_search_0".equals(tag)) {
                        throw new IllegalArgumentException("The tag for activity_search is invalid. Received: " + tag);
                    }
                    return new ActivitySearchBinding(component, view);
                }
                // date_select_view: a view with no tag throws RuntimeException here, the same as
                // in the first two switches.
                case R.layout.date_select_view: {
                    Object tag = view.getTag();
                    if (tag == null) {
                        throw new RuntimeException("view must have a tag");
                    }
                    if (!"layout/date_select_view_0".equals(tag)) {
                        throw new IllegalArgumentException("The tag for date_select_view is invalid. Received: " + tag);
                    }
                    return new DateSelectViewBinding(component, view);
                }
                // dialog_big_image_layout returns DialogBigImageLayoutBinding only when its exact
                // tag is on the root.
                case R.layout.dialog_big_image_layout: {
                    Object tag = view.getTag();
                    if (tag == null) {
                        throw new RuntimeException("view must have a tag");
                    }
                    if (!"layout/dialog_big_image_layout_0".equals(tag)) {
                        throw new IllegalArgumentException("The tag for dialog_big_image_layout is invalid. Received: " + tag);
                    }
                    return new DialogBigImageLayoutBinding(component, view);
                }
                // dialog_express_wait: a root tagged with the act_, fgt_ or item_ express_wait
                // string fails here, since only "layout/dialog_express_wait_0" is accepted.
                case R.layout.dialog_express_wait: {
                    Object tag = view.getTag();
                    if (tag == null) {
                        throw new RuntimeException("view must have a tag");
                    }
                    if (!"layout/dialog_express_wait_0".equals(tag)) {
                        throw new IllegalArgumentException("The tag for dialog_express_wait is invalid. Received: " + tag);
                    }
                    return new DialogExpressWaitBinding(component, view);
                }
                // fragment_post_baby_main: getLayoutId("layout/fragment_post_baby_main_0") gives
                // this constant, which passes through the first two switches and lands on this
                // case.
                case R.layout.fragment_post_baby_main: {
                    Object tag = view.getTag();
                    if (tag == null) {
                        throw new RuntimeException("view must have a tag");
                    }
                    if (!"layout/fragment_post_baby_main_0".equals(tag)) {
                        throw new IllegalArgumentException("The tag for fragment_post_baby_main is invalid. Received: " + tag);
                    }
                    return new FragmentPostBabyMainBinding(component, view);
                }
                // fragment_top returns FragmentTopBinding; any other tag, including other fragment
                // tags, throws IllegalArgumentException naming fragment_top.
                case R.layout.fragment_top: {
                    Object tag = view.getTag();
                    if (tag == null) {
                        throw new RuntimeException("view must have a tag");
                    }
                    if (!"layout/fragment_top_0".equals(tag)) {
                        throw new IllegalArgumentException("The tag for fragment_top is invalid. Received: " + tag);
                    }
                    return new FragmentTopBinding(component, view);
                }
                // ilist_input_express: "layout/idlg_input_express_0" differs in its second word
                // and fails here.
                case R.layout.ilist_input_express: {
                    Object tag = view.getTag();
                    if (tag == null) {
                        throw new RuntimeException("view must have a tag");
                    }
                    if (!"layout/ilist_input_express_0".equals(tag)) {
                        throw new IllegalArgumentException("The tag for ilist_input_express is invalid. Received: " + tag);
                    }
                    return new IlistInputExpressBinding(component, view);
                }
                // ilist_store_notice returns IlistStoreNoticeBinding only for
                // "layout/ilist_store_notice_0".
                case R.layout.ilist_store_notice: {
                    Object tag = view.getTag();
                    if (tag == null) {
                        throw new RuntimeException("view must have a tag");
                    }
                    if (!"layout/ilist_store_notice_0".equals(tag)) {
                        throw new IllegalArgumentException("The tag for ilist_store_notice is invalid. Received: " + tag);
                    }
                    return new IlistStoreNoticeBinding(component, view);
                }
                // item_overlap: "layout/item_item_overlap_0" is longer and fails here; that view
                // passes only the second switch's case.
                case R.layout.item_overlap: {
                    Object tag = view.getTag();
                    if (tag == null) {
                        throw new RuntimeException("view must have a tag");
                    }
                    if (!"layout/item_overlap_0".equals(tag)) {
                        throw new IllegalArgumentException("The tag for item_overlap is invalid. Received: " + tag);
                    }
                    return new ItemOverlapBinding(component, view);
                }
                // item_pur_goods_unit returns ItemPurGoodsUnitBinding; with a mismatched tag the
                // message names item_pur_goods_unit and shows the received value.
                case R.layout.item_pur_goods_unit: {
                    Object tag = view.getTag();
                    if (tag == null) {
                        throw new RuntimeException("view must have a tag");
                    }
                    if (!"layout/item_pur_goods_unit_0".equals(tag)) {
                        throw new IllegalArgumentException("The tag for item_pur_goods_unit is invalid. Received: " + tag);
                    }
                    return new ItemPurGoodsUnitBinding(component, view);
                }
                // item_purchaselist: a root tagged "layout/act_purchaselist_0" passed with this id
                // throws, because the prefixes differ.
                case R.layout.item_purchaselist: {
                    Object tag = view.getTag();
                    if (tag == null) {
                        throw new RuntimeException("view must have a tag");
                    }
                    if (!"layout/item_purchaselist_0".equals(tag)) {
                        throw new IllegalArgumentException("The tag for item_purchaselist is invalid. Received: " + tag);
                    }
                    return new ItemPurchaselistBinding(component, view);
                }
                // item_sale_give returns ItemSaleGiveBinding; item_item_sale_give's longer tag is
                // matched only in the second switch.
                case R.layout.item_sale_give: {
                    Object tag = view.getTag();
                    if (tag == null) {
                        throw new RuntimeException("view must have a tag");
                    }
                    if (!"layout/item_sale_give_0".equals(tag)) {
                        throw new IllegalArgumentException("The tag for item_sale_give is invalid. Received: " + tag);
                    }
                    return new ItemSaleGiveBinding(component, view);
                }
                // item_sencond_menu: "layout/item_of_item_sencond_menu_0" contains this name but
                // is a different string and fails here.
                case R.layout.item_sencond_menu: {
                    Object tag = view.getTag();
                    if (tag == null) {
                        throw new RuntimeException("view must have a tag");
                    }
                    if (!"layout/item_sencond_menu_0".equals(tag)) {
                        throw new IllegalArgumentException("The tag for item_sencond_menu is invalid. Received: " + tag);
                    }
                    return new ItemSencondMenuBinding(component, view);
                }
                // item_stock_check_report returns ItemStockCheckReportBinding when its tag
                // matches, and throws for a missing or different tag.
                case R.layout.item_stock_check_report: {
                    Object tag = view.getTag();
                    if (tag == null) {
                        throw new RuntimeException("view must have a tag");
                    }
                    if (!"layout/item_stock_check_report_0".equals(tag)) {
                        throw new IllegalArgumentException("The tag for item_stock_check_report is invalid. Received: " + tag);
                    }
                    return new ItemStockCheckReportBinding(component, view);
                }
                // Last case in the method. search_title_item returns SearchTitleItemBinding for
                // "layout/search_title_item_0"; an id that is not matched here goes on to the null
                // return below.
                case R.layout.search_title_item: {
                    Object tag = view.getTag();
                    if (tag == null) {
                        throw new RuntimeException("view must have a tag");
                    }
                    if (!"layout/search_title_item_0".equals(tag)) {
                        throw new IllegalArgumentException("The tag for search_title_item is invalid. Received: " + tag);
                    }
                    return new SearchTitleItemBinding(component, view);
                }
        }
        // Reached only when layoutId equals none of the case constants in the three switches; no
        // tag check is made then, so a view of an unknown layout gets null whatever its tag.
        return null;
    }
    /**
     * Overload for a layout given as several root views: this mapper returns null for every layout
     * id and array, so no multi-root binding is ever produced here.
     */
    @Override
    public android.databinding.ViewDataBinding getDataBinder(android.databinding.DataBindingComponent component, View[] views, int layoutId) {
        // The views array and component are not read, so even a null array gives null rather than
        // an exception.
        return null;
    }

    /**
     * Reverse lookup from a root-view tag to the layout constant whose case in getDataBinder
     * checks for that same string. It gives 0 for a null tag or any string not listed. Example:
     * "layout/act_cashier_0" returns R.layout.act_cashier, and "layout/act_cashier_1" returns 0.
     */
    @Override
    public int getLayoutId(String tag) {
        // A switch on a null String throws NullPointerException in Java, so this test is what
        // turns a null tag into 0.
        if (tag == null) {
            return 0;
        }
        // A String switch matches by content after hashing, so case order does not matter and an
        // equal but separately built string still matches. Matching is exact and case-sensitive;
        // Java rejects duplicate labels, so each tag maps to one constant.
        switch(tag) {
            // Example round trip: "layout/activity_grid5_confirm_0" gives
            // R.layout.activity_grid5_confirm, and getDataBinder with that id and a view carrying
            // this tag returns ActivityGrid5ConfirmBinding.
            case "layout/activity_grid5_confirm_0":
                return R.layout.activity_grid5_confirm;
            case "layout/item_add_of_full_discount_0":
                return R.layout.item_add_of_full_discount;
            // "layout/dialog_express_wait_0" maps to a layout handled in getDataBinder's third
            // switch; the order of these cases has no link to the order of those switches.
            case "layout/dialog_express_wait_0":
                return R.layout.dialog_express_wait;
            case "layout/item_sencond_menu_0":
                return R.layout.item_sencond_menu;
            case "layout/act_bargain_price_setting_0":
                return R.layout.act_bargain_price_setting;
            case "layout/act_full_cut_0":
                return R.layout.act_full_cut;
            case "layout/act_scan_input_express_0":
                return R.layout.act_scan_input_express;
            case "layout/activity_grid3_danriheji_0":
                return R.layout.activity_grid3_danriheji;
            case "layout/act_discount_setting_0":
                return R.layout.act_discount_setting;
            case "layout/item_discount_setting_0":
                return R.layout.item_discount_setting;
            // "layout/item_sale_give_0" and "layout/item_item_sale_give_0" map to two different
            // constants; the longer string is listed much further down.
            case "layout/item_sale_give_0":
                return R.layout.item_sale_give;
            case "layout/item_grid3_month_list_0":
                return R.layout.item_grid3_month_list;
            case "layout/activity_grid7_storefullreduce_0":
                return R.layout.activity_grid7_storefullreduce;
            case "layout/act_add_full_discount_0":
                return R.layout.act_add_full_discount;
            case "layout/act_sale_give_0":
                return R.layout.act_sale_give;
            case "layout/toolbar_search_0":
                return R.layout.toolbar_search;
            case "layout/view_yyyy_mm_dd_0":
                return R.layout.view_yyyy_mm_dd;
            case "layout/item_grid8_list_0":
                return R.layout.item_grid8_list;
            case "layout/act_add_goods_0":
                return R.layout.act_add_goods;
            case "layout/act_add_half_food_0":
                return R.layout.act_add_half_food;
            case "layout/item_bargain_price_0":
                return R.layout.item_bargain_price;
            case "layout/item_add_bargain_food_title_0":
                return R.layout.item_add_bargain_food_title;
            case "layout/edittext_text_dialog_0":
                return R.layout.edittext_text_dialog;
            case "layout/item_bill_listchild_0":
                return R.layout.item_bill_listchild;
            // "layout/item_overlap_0" gives R.layout.item_overlap, a different constant from the
            // one returned for "layout/item_item_overlap_0".
            case "layout/item_overlap_0":
                return R.layout.item_overlap;
            case "layout/item_discount_one_category_header_0":
                return R.layout.item_discount_one_category_header;
            case "layout/activity_grid4_market_manager_0":
                return R.layout.activity_grid4_market_manager;
            case "layout/act_half_price_0":
                return R.layout.act_half_price;
            case "layout/fragment_mine_0":
                return R.layout.fragment_mine;
            case "layout/act_bargain_food_edit_0":
                return R.layout.act_bargain_food_edit;
            case "layout/act_discount_0":
                return R.layout.act_discount;
            case "layout/item_grid5_confirm_list_0":
                return R.layout.item_grid5_confirm_list;
            case "layout/item_stock_check_report_0":
                return R.layout.item_stock_check_report;
            case "layout/item_item_of_full_cut_0":
                return R.layout.item_item_of_full_cut;
            case "layout/item_add_of_full_cut_0":
                return R.layout.item_add_of_full_cut;
            case "layout/ilist_input_express_0":
                return R.layout.ilist_input_express;
            case "layout/item_food_bargain_edit_0":
                return R.layout.item_food_bargain_edit;
            case "layout/item_fniancial_head_0":
                return R.layout.item_fniancial_head;
            case "layout/item_grid3_meirimingxi_0":
                return R.layout.item_grid3_meirimingxi;
            case "layout/activity_change_server_address_0":
                return R.layout.activity_change_server_address;
            case "layout/act_full_cut_edit_0":
                return R.layout.act_full_cut_edit;
            case "layout/ihead_month_list_0":
                return R.layout.ihead_month_list;
            case "layout/item_half_price_setting_0":
                return R.layout.item_half_price_setting;
            // Each of the three item_bill_listparent tags has its own case;
            // "layout/item_bill_listparent_copy_0" gives only the _copy constant.
            case "layout/item_bill_listparent_copy_0":
                return R.layout.item_bill_listparent_copy;
            case "layout/act_add_bargain_food_0":
                return R.layout.act_add_bargain_food;
            case "layout/item_full_discount_0":
                return R.layout.item_full_discount;
            case "layout/act_purchaselist_0":
                return R.layout.act_purchaselist;
            case "layout/fragment_top_0":
                return R.layout.fragment_top;
            case "layout/activity_grid3_total_financial_0":
                return R.layout.activity_grid3_total_financial;
            case "layout/fragment_grid3_today_financial_0":
                return R.layout.fragment_grid3_today_financial;
            case "layout/item_discount_0":
                return R.layout.item_discount;
            case "layout/ilist_store_notice_0":
                return R.layout.ilist_store_notice;
            case "layout/item_market_0":
                return R.layout.item_market;
            case "layout/item_item_sale_give_0":
                return R.layout.item_item_sale_give;
            case "layout/item_full_cut_discount_edit_0":
                return R.layout.item_full_cut_discount_edit;
            case "layout/item_grid7_storefullreduce_0":
                return R.layout.item_grid7_storefullreduce;
            case "layout/search_title_item_0":
                return R.layout.search_title_item;
            case "layout/express_title_item_0":
                return R.layout.express_title_item;
            case "layout/item_of_full_cut_0":
                return R.layout.item_of_full_cut;
            case "layout/item_fragment_list_tips_0":
                return R.layout.item_fragment_list_tips;
            case "layout/act_grid3_daysale_0":
                return R.layout.act_grid3_daysale;
            case "layout/activity_search_0":
                return R.layout.activity_search;
            case "layout/item_purchaselist_0":
                return R.layout.item_purchaselist;
            case "layout/act_express_wait_0":
                return R.layout.act_express_wait;
            case "layout/activity_good_edit_0":
                return R.layout.activity_good_edit;
            case "layout/item_express_done_0":
                return R.layout.item_express_done;
            // "layout/fragment_post_baby_main_0" returns its constant; a tag with a different
            // ending, such as "_1", reaches the default and gives 0.
            case "layout/fragment_post_baby_main_0":
                return R.layout.fragment_post_baby_main;
            case "layout/item_discount_one_category_footer_0":
                return R.layout.item_discount_one_category_footer;
            case "layout/item_list_of_shelves_0":
                return R.layout.item_list_of_shelves;
            case "layout/item_bill_listchild_copy_0":
                return R.layout.item_bill_listchild_copy;
            case "layout/act_overlap_0":
                return R.layout.act_overlap;
            case "layout/act_keypurchase_0":
                return R.layout.act_keypurchase;
            case "layout/item_item_overlap_0":
                return R.layout.item_item_overlap;
            case "layout/fgt_express_wait_0":
                return R.layout.fgt_express_wait;
            case "layout/item_bill_listparent_no_copy_0":
                return R.layout.item_bill_listparent_no_copy;
            case "layout/act_bargain_price_0":
                return R.layout.act_bargain_price;
            case "layout/toolbar_add_0":
                return R.layout.toolbar_add;
            case "layout/date_select_view_0":
                return R.layout.date_select_view;
            case "layout/item_express_wait_0":
                return R.layout.item_express_wait;
            case "layout/fragment_grid4_market_manager_0":
                return R.layout.fragment_grid4_market_manager;
            case "layout/item_bill_listparent_0":
                return R.layout.item_bill_listparent;
            case "layout/item_half_price_0":
                return R.layout.item_half_price;
            case "layout/item_item_full_cut_edit_0":
                return R.layout.item_item_full_cut_edit;
            case "layout/fragment_list_tips_0":
                return R.layout.fragment_list_tips;
            case "layout/item_list_of_shouyin_0":
                return R.layout.item_list_of_shouyin;
            case "layout/fgt_sale_report_0":
                return R.layout.fgt_sale_report;
            case "layout/idlg_input_express_0":
                return R.layout.idlg_input_express;
            case "layout/act_full_discount_edit_0":
                return R.layout.act_full_discount_edit;
            case "layout/act_add_full_cut_0":
                return R.layout.act_add_full_cut;
            case "layout/item_fragment_grid_content_add_food_0":
                return R.layout.item_fragment_grid_content_add_food;
            case "layout/item_of_full_discount_0":
                return R.layout.item_of_full_discount;
            case "layout/idlg_good_edit_0":
                return R.layout.idlg_good_edit;
            case "layout/item_home_gridview_0":
                return R.layout.item_home_gridview;
            // The two storefullreduce fragment tags sit next to each other here but are still
            // separate labels, giving the _one and _two constants respectively.
            case "layout/fragment_grid7_storefullreduce_one_0":
                return R.layout.fragment_grid7_storefullreduce_one;
            case "layout/fragment_grid7_storefullreduce_two_0":
                return R.layout.fragment_grid7_storefullreduce_two;
            case "layout/item_list_head_0":
                return R.layout.item_list_head;
            case "layout/item_pur_goods_unit_0":
                return R.layout.item_pur_goods_unit;
            case "layout/view_scroll_linearlayout_0":
                return R.layout.view_scroll_linearlayout;
            case "layout/item_ehu_store_set_0":
                return R.layout.item_ehu_store_set;
            case "layout/act_set_meal_0":
                return R.layout.act_set_meal;
            case "layout/act_nocode_cashier_0":
                return R.layout.act_nocode_cashier;
            case "layout/act_full_discount_0":
                return R.layout.act_full_discount;
            case "layout/item_bargain_price_setting_0":
                return R.layout.item_bargain_price_setting;
            case "layout/fragment_grid_content_0":
                return R.layout.fragment_grid_content;
            case "layout/item_full_dicount_edit_0":
                return R.layout.item_full_dicount_edit;
            case "layout/dialog_big_image_layout_0":
                return R.layout.dialog_big_image_layout;
            case "layout/act_half_price_setting_0":
                return R.layout.act_half_price_setting;
            case "layout/item_grid3_salereport_0":
                return R.layout.item_grid3_salereport;
            case "layout/item_full_cut_edit_0":
                return R.layout.item_full_cut_edit;
            case "layout/act_express_0":
                return R.layout.act_express;
            case "layout/act_add_half_price_activity_0":
                return R.layout.act_add_half_price_activity;
            case "layout/fragment_homepager_0":
                return R.layout.fragment_homepager;
            case "layout/item_discount_one_category_0":
                return R.layout.item_discount_one_category;
            // "layout/act_cashier_0" gives R.layout.act_cashier; the nocode_cashier tag is a
            // different label and returns a different constant.
            case "layout/act_cashier_0":
                return R.layout.act_cashier;
            case "layout/item_of_item_sencond_menu_0":
                return R.layout.item_of_item_sencond_menu;
            case "layout/act_add_sale_give_activity_0":
                return R.layout.act_add_sale_give_activity;
            case "layout/act_shop_set_0":
                return R.layout.act_shop_set;
            case "layout/act_add_new_discount_0":
                return R.layout.act_add_new_discount;
            case "layout/act_promotion_0":
                return R.layout.act_promotion;
            // Last listed tag; any string not equal to one of the labels above falls to the
            // default.
            case "layout/act_add_bargain_activity_0":
                return R.layout.act_add_bargain_activity;
            // Unknown tags break out of the switch instead of returning here, so they share the
            // single return 0 below.
            default:
                break;
        }
        // 0 means "no known layout" for both a null and an unrecognised tag, so a caller cannot
        // tell the two cases apart from the result.
        return 0;
    }

    /**
     * Turns an integer id into a property name by using it as an index into InnerBrLookup.sKeys:
     * id 0 gives "_all", 2 gives "goods", 7 gives "unit", and any id below 0 or at 8 and above
     * gives null.
     */
    @Override
    public String convertBrIdToString(int id) {
        // The bounds test keeps out-of-range ids from raising ArrayIndexOutOfBoundsException; with
        // eight entries the valid ids are 0 through 7, so 8 returns null.
        if (id < 0 || id >= InnerBrLookup.sKeys.length) {
            return null;
        }
        // The result depends only on position in the array, so inserting or reordering entries
        // changes which name every later id returns.
        return InnerBrLookup.sKeys[id];
    }

    /**
     * Holds the name table in a nested class, so the array is created when InnerBrLookup is first
     * initialised, which the array access in convertBrIdToString triggers.
     */
    private static class InnerBrLookup {
        /**
         * Index is the id: 0 "_all", 1 "canAmend", 2 "goods", 3 "modle", 4 "noClick", 5
         * "showType", 6 "stock", 7 "unit". The length of eight is also the upper bound that
         * convertBrIdToString checks against.
         */
        static String[] sKeys = new String[]{
            "_all"
            ,"canAmend"
            ,"goods"
            ,"modle"
            ,"noClick"
            ,"showType"
            ,"stock"
            ,"unit"};
    }
}
