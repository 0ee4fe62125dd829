/*
 * Shows the goods of the currently selected purchase order and reports the picked item to the
 * shared MainViewModel. startObserve receives the order from uiStateSelectPoInfo, stores it in
 * poTaskData, builds one unchecked GoodsEntity per detail DTO, and auto-selects row 0. A row click
 * clears every check, marks that row, hands the matching detail DTO to the view model, and
 * requests two list sizes keyed by poCode and itemCode. Adapter rows and
 * purchaseOrderDetailDtoList must stay index-aligned, because both are read with the same
 * position.
 */
package com.evbelor.scales.ui.main

import com.evbelor.lib.mvvm.base.BaseVBFragment
import com.evbelor.scales.R
import com.evbelor.scales.adapter.MainGoodsListRvAdapter
import com.evbelor.scales.databinding.FragmentGoodsListBinding
import com.evbelor.scales.ext.LogToFile
import com.evbelor.scales.model.bean.PurchaseOrderDto
import com.evbelor.scales.model.entity.GoodsEntity
import com.evbelor.scales.utils.ToastHolder
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class GoodsListFragment :
    BaseVBFragment<FragmentGoodsListBinding>(R.layout.fragment_goods_list) {
    /**
     * Koin's sharedViewModel scopes this to the host activity, so other screens in that activity
     * see the same selection.
     */
    private val mGoodsListVM by sharedViewModel<MainViewModel>()
    /**
     * Stays null until an emitted state carries poInfo; clicks before then only produce a warning.
     */
    private var poTaskData: PurchaseOrderDto? = null
    private var TAG = "GoodsListFragment -->"
    override fun initView() {
        mBinding.rvGoodsList.adapter = mMainGoodsListRvAdapter

        mMainGoodsListRvAdapter.setOnItemClickListener { adapter, view, position ->

            refreshRecycleViewAndData(position)
        }
    }

    /**
     * The position must be valid in both the adapter data and the detail list. With an empty
     * order, index 0 throws here, and the observer's catch reports it.
     */
    private fun refreshRecycleViewAndData(position: Int) {
        // 列表刷新逻辑 由外界负责 刷新 数据并通知 adapter
        for (goodsEntity in mMainGoodsListRvAdapter.data) {
            // Clearing every row first keeps at most one item checked. This happens even when
            // poTaskData is null.
            goodsEntity.check = false
        }

        if (poTaskData != null) {
            mMainGoodsListRvAdapter.data[position].check = true
            mMainGoodsListRvAdapter.notifyDataSetChanged()

            if (poTaskData!!.purchaseOrderDetailDtoList != null) {
                mGoodsListVM.setSelectGoodsInfo(poTaskData!!.purchaseOrderDetailDtoList!![position])
                LogToFile(TAG + " 选中商品信息为 " + poTaskData!!.purchaseOrderDetailDtoList!![position])
                mGoodsListVM.getFrUploadedListSizeByPG(
                    poTaskData!!.poCode,
                    poTaskData!!.purchaseOrderDetailDtoList!![position].itemCode
                )

                mGoodsListVM.getFrProcdListSizeByPG(
                    poTaskData!!.poCode,
                    poTaskData!!.purchaseOrderDetailDtoList!![position].itemCode
                )
            } else {
                ToastHolder.WARN.show("采购单下无商品:poTaskData = $poTaskData")
                LogToFile(TAG + " 采购单下无商品:poTaskData = $poTaskData")
            }
        } else {
            ToastHolder.WARN.show("采购单信息缺失:poTaskData = $poTaskData")
            LogToFile(TAG + " 采购单信息缺失:poTaskData = $poTaskData")
        }
    }

    private val mMainGoodsListRvAdapter: MainGoodsListRvAdapter by lazy { MainGoodsListRvAdapter() }


    override fun initData() {

    }


    override fun startObserve() {

        // 监听选中的采购单信息 加载商品列表
        mGoodsListVM.uiStateSelectPoInfo.observe(this@GoodsListFragment) {
            // errorMsg and poInfo are checked separately, so a state carrying both shows the
            // warning and still loads the list.
            if (it.errorMsg != null) {
                ToastHolder.WARN.show("商品列表接收采购单信息失败 -> ${it.errorMsg}")
                LogToFile(TAG + " 商品列表接收采购单信息失败 -> " + it.errorMsg)
            }
            it.poInfo?.let { poDto ->

                this.poTaskData = poDto

                // 将采购单下所有商品信息加载到 滑动布局
                try {
                    // 刷新列表数据 更新UI
                    if (poDto.purchaseOrderDetailDtoList != null) {
                        // Entries are built in the same order as the detail DTOs, so row i maps to
                        // detail i.
                        val listEntity = ArrayList<GoodsEntity>()


                        for (purchaseOrderDetailDto in poDto.purchaseOrderDetailDtoList!!) {
                            listEntity.add(
                                GoodsEntity(
                                    purchaseOrderDetailDto.itemName,
                                    purchaseOrderDetailDto.itemCode,
                                    false
                                )
                            )
                        }
                        mMainGoodsListRvAdapter.setNewInstance(listEntity)
                        mMainGoodsListRvAdapter.notifyDataSetChanged()

                        // 刷新数据以及 view
                        refreshRecycleViewAndData(0)

                    } else {
                        ToastHolder.WARN.show("商品列表页采购单商品列表为空 : $poTaskData")
                        LogToFile(TAG + " 商品列表页采购单商品列表为空  : $poTaskData")
                    }
                } catch (e: Exception) {
                    ToastHolder.WARN.show("加载商品列表到滑动布局时出错 : ${e.message}")
                    LogToFile(TAG + " 加载商品列表到滑动布局时出错 : ${e.message}")
                }

            }
        }

    }

    override fun onDestroy() {
        super.onDestroy()
    }
}
