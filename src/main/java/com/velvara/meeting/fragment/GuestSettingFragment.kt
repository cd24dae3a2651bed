/*
 * Shows one meeting's guest list and lets the user add, edit and delete guests and open image
 * upload screens, with every server exchange going through NativeCaller events. onResume sends
 * CMD_S_2223 with the meeting id. The CMD_R_4233 reply in onEvent replaces guestSettingBean and
 * the contents of data, then refreshes the adapter and the limits text. Adding a guest is a chain
 * of asynchronous steps: CMD_S_2220 looks up the account, CMD_R_4231 branches on whether it
 * exists, an unknown account is registered with CMD_S_2221, and CMD_R_4232 or the confirm button
 * sends CMD_S_2224. bIsOnstage carries the on-stage choice across these steps.
 */
package com.velvara.meeting.fragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager

import com.google.gson.Gson
import com.velvara.common.base.BaseFragment
import com.velvara.common.bean.MessageEvent
import com.velvara.common.utils.DialogUtils
import com.velvara.common.utils.GlobalInstance
import com.velvara.common.widget.AddGuestInfoDialog
import com.velvara.common.widget.AddGuestInfoExitDialog
import com.velvara.common.widget.AddGuestInfoUnExitDialog
import com.velvara.common.widget.UpdateGuestInfoDialog
import com.velvara.constants.CmdType
import com.velvara.meeting.R
import com.velvara.meeting.activity.UploadAuthInfoActivity
import com.velvara.meeting.activity.UploadBigBgActivity
import com.velvara.meeting.adapter.GuestSettingAdapter
import com.velvara.meeting.bean.AuthAccountBean
import com.velvara.meeting.bean.GuestInfoBean
import com.velvara.meeting.bean.GuestSettingBean
import com.velvara.meeting3d.nativecaller.NativeCaller

import kotlinx.android.synthetic.main.fragment_guset_setting.*

class GuestSettingFragment() : BaseFragment() {
    // Kept in the arguments, so the fragment that the system rebuilds with no arguments on a turn
    // or a restore has it too.
    val mettingId: String get() = requireArguments().getString("mettingId", "")

    constructor(mettingId: String) : this() {
        arguments = Bundle().apply { putString("mettingId", mettingId) }
    }

    // Same list instance the adapter renders. The click positions from the adapter index into it,
    // and only the CMD_R_4233 branch of onEvent changes its contents.
    val data = mutableListOf<GuestInfoBean>()
    lateinit var adapter: GuestSettingAdapter


    // Assigned only when a CMD_R_4233 reply arrives. The add, upload-background and edit handlers
    // all read it, so that reply must come before any of those clicks, or the lateinit access
    // throws.
    lateinit var guestSettingBean: GuestSettingBean

    // On-stage choice from the add dialog, saved before the account lookup is sent. The later
    // CMD_R_4231 and CMD_R_4232 replies have no other way to know it. It starts as true.
    private var bIsOnstage = true

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_guset_setting, container, false)
    }

    override fun onResume() {
        super.onResume()
        // The settings are requested on every resume, including the return from
        // UploadAuthInfoActivity or UploadBigBgActivity, so the list picks up changes made there.
        NativeCaller.getInstance().sendEvent(CmdType.CMD_S_2223.CODE, mettingId)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // This is closed by dismissDialog when the settings reply arrives. The request itself is
        // sent from onResume, which runs after this method.
        showDialog()
        recycle.layoutManager = LinearLayoutManager(activity)
        // context!! needs the fragment to be attached. The adapter gets the data list itself, so
        // notifyDataSetChanged after changing data is enough to redraw.
        adapter = GuestSettingAdapter(context!!, data)
        recycle.adapter = adapter
        // The callback passes the clicked child view id and the row position in data.
        adapter.setOnItemChildClick { id, position ->
            when (id) {
                R.id.del -> {
                    val dialog = DialogUtils.showMessageTipsDialog(activity)
                    dialog?.resourceBuilder?.setTitleText(getString(R.string.del_auth_fourm))!!
                        .setContentText(getString(R.string.del_guest_dialog_content))
                        ?.setRightButtonTextRes(R.string.pop_true)
                        ?.setRightBtnClickListener {
                            // The delete request is a JSON object with sMeetingId and sGuestId,
                            // sent as CMD_S_2225. A CMD_S_2223 list refresh follows at once,
                            // without waiting for any delete reply.
                            val hash = HashMap<String, String>()
                            hash["sMeetingId"] = mettingId
                            hash["sGuestId"] = data[position].getsUserId()
                            NativeCaller.getInstance().sendEvent(
                                CmdType.CMD_S_2225.CODE,
                                Gson().toJson(hash)
                            )
                            DialogUtils.closeDialog(dialog)
                            NativeCaller.getInstance().sendEvent(
                                CmdType.CMD_S_2223.CODE,
                                mettingId
                            )
                        }!!.setLeftBtnClickListener {
                            DialogUtils.closeDialog(dialog)
                        }
                }
                R.id.editInfo -> {
                    val updateDialog = UpdateGuestInfoDialog(activity)
                    updateDialog.show()
                    // The dialog is filled with the guest's name, account and current on-stage
                    // flag, plus a fixed gender string.
                    updateDialog.resourceBuilder!!.initDate(
                        data[position].getsPlayerName(),
                        data[position].getsAccount(),
                        data[position].isbIsOnStage(),
                        "女"
                    ).setRightBtnClickListener {
                            // Setting a guest on stage is checked against the limit by counting
                            // guests flagged on stage in the last settings reply. For example,
                            // with a maximum of 2 and two guests already on stage, the toast is
                            // shown and the dialog stays open.
                            if (updateDialog.getbIsOnstage()) {
                                var onstage = 0
                                for (p in guestSettingBean.gettGuest()) {
                                    if (p.isbIsOnStage() && p.getsUserId() != data[position].getsUserId()) {
                                        onstage++
                                    }
                                }
                                if (onstage >= guestSettingBean.getnMaxOnstageCount()) {
                                    showCenterToast(getString(R.string.max_onstage))
                                    return@setRightBtnClickListener
                                }
                                // The flag is sent as the string "true" or "false" through
                                // toString, inside the CMD_S_2226 JSON.
                                val hash = HashMap<String, String>()
                                hash["sMeetingId"] = mettingId
                                hash["sGuestId"] = data[position].getsUserId()
                                hash["bIsOnstage"] = updateDialog.getbIsOnstage().toString()
                                NativeCaller.getInstance().sendEvent(
                                    CmdType.CMD_S_2226.CODE,
                                    Gson().toJson(hash)
                                )
                                DialogUtils.closeDialog(updateDialog)
                                showDialog()
                            } else {
                                // Taking a guest off stage cannot exceed any limit, so this branch
                                // sends the same request with no count check.
                                val hash = HashMap<String, String>()
                                hash["sMeetingId"] = mettingId
                                hash["sGuestId"] = data[position].getsUserId()
                                hash["bIsOnstage"] = updateDialog.getbIsOnstage().toString()
                                NativeCaller.getInstance().sendEvent(
                                    CmdType.CMD_S_2226.CODE,
                                    Gson().toJson(hash)
                                )
                                DialogUtils.closeDialog(updateDialog)
                                showDialog()
                            }
                        }
                }
                R.id.uploadGuestInfo -> {
                    // The upload screen receives the guest id and the current header and content
                    // images. nGuestType is passed as the string "1".
                    val intent = Intent(activity, UploadAuthInfoActivity::class.java)
                    intent.putExtra("mettingId", mettingId)
                    intent.putExtra("sGuestId", data[position].getsUserId())
                    intent.putExtra("sGuestHeaderImage", data[position].getsHeadImg())
                    intent.putExtra("sGuestContentImage", data[position].getsExpertImg())
                    intent.putExtra("nGuestType", "1")
                    startActivity(intent)
                }
            }
        }
        addGuest.setOnClickListener {
            // The guest cap uses the list size from the last settings reply. With a maximum of 5
            // and 5 guests listed, the toast is shown and no dialog opens.
            if (guestSettingBean.gettGuest().size >= guestSettingBean.getnMaxGuestCount()) {
                showCenterToast(getString(R.string.guest_max))
                return@setOnClickListener
            }
            val dialog = AddGuestInfoDialog(activity)
            dialog.show()
            dialog.resourceBuilder?.setRightBtnClickListener {
                // An empty account leaves the dialog open with a prompt.
                if (dialog.phoneText.isNullOrEmpty()) {
                    showCenterToast(getString(R.string.please_input_account))
                    return@setRightBtnClickListener
                }
                // This is the same on-stage limit check as in the edit dialog, applied before the
                // new guest exists.
                if (dialog.isOnstage) {
                    var onstage = 0
                    for (p in guestSettingBean.gettGuest()) {
                        if (p.isbIsOnStage()) {
                            onstage++
                        }
                    }
                    if (onstage >= guestSettingBean.getnMaxOnstageCount()) {
                        showCenterToast(getString(R.string.max_onstage))
                        return@setRightBtnClickListener
                    }

                    dialog.dismiss()
                    // Saved here so the CMD_R_4231 and CMD_R_4232 handlers can use it when their
                    // replies arrive. The lookup key sent below is the user's company number
                    // followed directly by the typed phone text.
                    bIsOnstage = dialog.isOnstage
                    showDialog()
                    NativeCaller.getInstance().sendEvent(
                        CmdType.CMD_S_2220.CODE,
                        GlobalInstance.getInstance().user!!.getsCompanyNumber() + dialog.phoneText
                    )
                } else {
                    dialog.dismiss()
                    bIsOnstage = dialog.isOnstage
                    showDialog()
                    NativeCaller.getInstance().sendEvent(
                        CmdType.CMD_S_2220.CODE,
                        GlobalInstance.getInstance().user!!.getsCompanyNumber() + dialog.phoneText
                    )
                }
            }
            dialog.show()
        }
        uploadBg.setOnClickListener {
            val intent = Intent(activity, UploadBigBgActivity::class.java)
            intent.putExtra("mettingId", mettingId)
            // The current big image from the last settings reply is passed so the upload screen
            // can show it.
            intent.putExtra("mettingBigImage", guestSettingBean.getsGuestImg())
            startActivity(intent)
        }
    }

    override fun onEvent(event: MessageEvent?) {
        super.onEvent(event)
        // event!! requires a non-null event.
        when (event!!.code) {
            CmdType.CMD_R_4233.CODE -> {
                dismissDialog()
                // Clearing before addAll makes the list match the reply exactly instead of
                // appending duplicates.
                data.clear()
                val bean = Gson().fromJson(event.data.toString(), GuestSettingBean::class.java)
                guestSettingBean = bean
                data.addAll(guestSettingBean.gettGuest())
                adapter.notifyDataSetChanged()
                // The limits text is formatted with the maximum guest count and the maximum
                // on-stage count.
                maxNumber.text = getString(
                    R.string.guest_max_number,
                    guestSettingBean.getnMaxGuestCount().toString(), guestSettingBean.getnMaxOnstageCount().toString()
                )
            }
            CmdType.CMD_R_4231.CODE -> {
                dismissDialog()
                // Empty reply data only closes the loading dialog, and no account dialog is shown.
                if (event.data.toString().isNotEmpty()) {
                    val authAccountBean = Gson().fromJson(event.data.toString(), AuthAccountBean::class.java)
                    // An existing account is added directly; an unknown one is registered first
                    if (authAccountBean.getsUserId().isNotEmpty()) {
                        // Confirming sends CMD_S_2224 with the found account's id, account, name
                        // and the saved on-stage flag, then requests a fresh list.
                        val dialogExit = AddGuestInfoExitDialog(activity)
                        dialogExit.show()
                        dialogExit.resourceBuilder!!.initDate(authAccountBean.getsName(), authAccountBean.getsAccount(), bIsOnstage, authAccountBean.getnGender())
                            .setRightBtnClickListener {
                                val hash = HashMap<String, String>()
                                hash["sMeetingId"] = mettingId
                                hash["sGuestId"] = authAccountBean!!.getsUserId()
                                hash["sAccount"] = authAccountBean.getsAccount()
                                hash["sName"] = authAccountBean.getsName()
                                hash["bIsOnstage"] = bIsOnstage.toString()
                                NativeCaller.getInstance().sendEvent(
                                    CmdType.CMD_S_2224.CODE,
                                    Gson().toJson(hash)
                                )
                                dialogExit.dismiss()
                                NativeCaller.getInstance().sendEvent(
                                    CmdType.CMD_S_2223.CODE,
                                    mettingId
                                )
                            }
                    } else {
                        val dialogUnExit = AddGuestInfoUnExitDialog(activity)
                        dialogUnExit.show()
                        dialogUnExit.resourceBuilder!!.initDate(authAccountBean.getsName(), authAccountBean.getsAccount(), bIsOnstage, authAccountBean.getnGender())
                            .setRightBtnClickListener {
                                // A name is required. The registration request carries only the
                                // account, the entered name and the chosen gender, with no meeting
                                // id. The reply, CMD_R_4232, adds the account to the meeting.
                                if (dialogUnExit.nameText.isNotEmpty()) {
                                    val hash = HashMap<String, String>()
                                    hash["sAccount"] = authAccountBean.getsAccount()
                                    hash["sName"] = dialogUnExit.nameText
                                    hash["nGender"] = dialogUnExit.sexText
                                    showDialog()
                                    NativeCaller.getInstance().sendEvent(
                                        CmdType.CMD_S_2221.CODE,
                                        Gson().toJson(hash)
                                    )
                                    dialogUnExit.dismiss()
                                } else {
                                    showCenterToast(getString(R.string.please_input_name))
                                }
                            }
                    }
                }
            }
            // This follows the CMD_S_2221 registration. It parses the returned account and adds it
            // to the meeting with CMD_S_2224, using the on-stage choice saved from the add dialog.
            CmdType.CMD_R_4232.CODE -> {
                dismissDialog()
                val authAccountBean = Gson().fromJson(event.data.toString(), AuthAccountBean::class.java)
                val hash = HashMap<String, String>()
                hash["sMeetingId"] = mettingId
                hash["sGuestId"] = authAccountBean!!.getsUserId()
                hash["sAccount"] = authAccountBean.getsAccount()
                hash["sName"] = authAccountBean.getsName()
                hash["bIsOnstage"] = bIsOnstage.toString()
                NativeCaller.getInstance().sendEvent(
                    CmdType.CMD_S_2224.CODE,
                    Gson().toJson(hash)
                )
            }
            // Closes the loading dialog opened by the edit handler, shows the success toast and
            // refetches the list so the new on-stage state appears.
            CmdType.CMD_R_4236.CODE -> {
                dismissDialog()
                showCenterToast(getString(R.string.update_success))
                NativeCaller.getInstance().sendEvent(CmdType.CMD_S_2223.CODE, mettingId)
            }
            // These two events only trigger a fresh settings request.
            CmdType.CMD_R_4014.CODE, CmdType.CMD_R_4025.CODE -> {
                NativeCaller.getInstance().sendEvent(CmdType.CMD_S_2223.CODE, mettingId)
            }
        }
    }

}
