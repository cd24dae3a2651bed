/*
 * Shows the single account bound to a meeting forum and lets the user add, remove or upload
 * details for it, all by exchanging coded events with NativeCaller. Requests go out through
 * sendEvent with CMD_S codes, and replies come back through onEvent keyed by CMD_R codes. A
 * CMD_R_4223 reply fills authFourmBean, which the delete and upload handlers later read with !!,
 * so they rely on that reply having arrived first; binding uses mettingId, since an empty 4223
 * reply (nothing bound yet) leaves authFourmBean null. Adding an account looks it up (2220 →
 * 4231), then either binds an existing user (2222) or creates one first (2221 → 4232 → 2222). Each
 * change ends with a fresh 2219 request.
 */
package com.velvara.meeting.fragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import com.google.gson.Gson
import com.velvara.common.base.BaseFragment
import com.velvara.common.bean.MessageEvent
import com.velvara.common.utils.DialogUtils
import com.velvara.common.utils.GlobalInstance
import com.velvara.common.widget.AddAuthFirstDialog
import com.velvara.common.widget.AddAuthPhoneExitDialog
import com.velvara.common.widget.AddAuthPhoneUnexitDialog
import com.velvara.common.widget.MessageTipDialog
import com.velvara.constants.CmdType
import com.velvara.meeting.R
import com.velvara.meeting.activity.UploadAuthInfoActivity
import com.velvara.meeting.bean.AuthAccountBean
import com.velvara.meeting.bean.AuthFourmBean
import com.velvara.meeting3d.nativecaller.NativeCaller
import com.velvara.sqlite.DataBaseTool

/**
 * mettingId is sent as the 2219 payload and passed to UploadAuthInfoActivity.
 */
class AuthFourmFragment() : BaseFragment() {
    // Kept in the arguments, so the fragment that the system rebuilds with no arguments on a turn
    // or a restore has it too.
    val mettingId: String get() = requireArguments().getString("mettingId", "")

    constructor(mettingId: String) : this() {
        arguments = Bundle().apply { putString("mettingId", mettingId) }
    }

    /**
     * Last parsed 4223 reply; null until the first one arrives, and replaced on every later one.
     */
    private var authFourmBean: AuthFourmBean? = null
    /**
     * Tracks whether showBtn has expanded bottomLayout; it starts false, so the first tap shows
     * the layout.
     */
    private var isShow = false
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_auth_fourm, container, false)
    }

    override fun onResume() {
        super.onResume()

        // Requesting on every resume also refreshes the view after returning from
        // UploadAuthInfoActivity.
        NativeCaller.getInstance().sendEvent(CmdType.CMD_S_2219.CODE, mettingId)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The 4223, 4231 and 4025 branches of onEvent call dismissDialog to close what is shown
        // here.
        showDialog()

        requireView().findViewById<TextView>(R.id.del).setOnClickListener {

            // On confirm, the meeting is sent to 2222 with empty user, account and name, which
            // unbinds the account, and then the list is requested again.
            var dialog = DialogUtils.showMessageTipsDialog(activity);
            dialog?.resourceBuilder
                    ?.setTitleText(getString(R.string.del_auth_fourm))!!
                    .setContentText(getString(R.string.del_auth_dialog_content))
                    ?.setRightButtonTextRes(R.string.pop_true)
                    ?.setRightBtnClickListener(object : MessageTipDialog.OnButtonClickListener {
                        override fun onClickListener() {
                            val has = HashMap<String, String>()
                            // The meeting id comes from the last 4223 reply rather than from
                            // mettingId.
                            has["sMeetingId"] = authFourmBean!!.getsMeetingId()
                            has["sUserId"] = ""
                            has["sAccount"] = ""
                            has["sName"] = ""
                            NativeCaller.getInstance().sendEvent(CmdType.CMD_S_2222.CODE, Gson().toJson(has))
                            DialogUtils.closeDialog(dialog)
                            NativeCaller.getInstance().sendEvent(CmdType.CMD_S_2219.CODE, mettingId)

                        }

                    })!!.setLeftBtnClickListener(object : MessageTipDialog.OnButtonClickListener {
                        override fun onClickListener() {
                            DialogUtils.closeDialog(dialog)


                        }

                    })
        }
        // Opens the upload screen for the bound presenter, passing its id and both image fields;
        // nGuestType goes as the string "2", not an int.
        requireView().findViewById<TextView>(R.id.upload).setOnClickListener {
            val intent = Intent(activity, UploadAuthInfoActivity::class.java)
            intent.putExtra("mettingId", mettingId)
            intent.putExtra("sGuestId", authFourmBean!!.getsForumPresenterId())
            intent.putExtra("sGuestHeaderImage", authFourmBean!!.getsHeadImg())
            intent.putExtra("sGuestContentImage", authFourmBean!!.getsExpertImg())
            intent.putExtra("nGuestType", "2")
            startActivity(intent)

        }
        requireView().findViewById<TextView>(R.id.showBtn).setOnClickListener {
            // Each tap flips between the two states and swaps the button label, so the label
            // always names the next action.
            if (isShow) {
                requireView().findViewById<LinearLayout>(R.id.bottomLayout).visibility =
                    View.GONE
                requireView().findViewById<TextView>(R.id.showBtn).text =
                    context!!.getString(R.string.show_auth_info)
                isShow = false

            } else {
                requireView().findViewById<LinearLayout>(R.id.bottomLayout).visibility =
                    View.VISIBLE
                requireView().findViewById<TextView>(R.id.showBtn).text =
                    context!!.getString(R.string.hide_auth_info)
                isShow = true
            }
        }

        requireView().findViewById<Button>(R.id.addAuth).setOnClickListener {
            // Only one presenter can be bound, so adding is refused while the current record has a
            // non-empty presenter id.
            if (authFourmBean != null && !authFourmBean!!.getsForumPresenterId().isNullOrEmpty()) {
                showCenterTitleToast(getString(R.string.guest_max), getString(R.string.auth_un_add))
                return@setOnClickListener
            }
            val dialog = AddAuthFirstDialog(activity)
            dialog.show()
            dialog.resourceBuilder?.setRightBtnClickListener(object : AddAuthFirstDialog.OnButtonClickListener {
                override fun onClickListener() {
                    // A null or empty entry shows a toast and keeps the dialog open.
                    if (dialog.getText() == null || dialog.getText()!!.isEmpty()) {
                        showCenterToast(getString(R.string.please_input_account))
                        return
                    }
                    showDialog()
                    dialog.dismiss()
                    // The account sent is the user's company number with the typed text appended,
                    // e.g. "A01" and "1234" give "A011234"; the reply arrives as CMD_R_4231.
                    NativeCaller.getInstance().sendEvent(CmdType.CMD_S_2220.CODE, GlobalInstance.getInstance().getUser()!!.getsCompanyNumber() + dialog.getText())
                }

            })!!.setLeftBtnClickListener(object : AddAuthFirstDialog.OnButtonClickListener {
                override fun onClickListener() {
                    dialog.dismiss()

                }

            })
            dialog.show()
        }
    }

    /**
     * Dispatches on the event code; codes not listed here are ignored after the base class has
     * handled them.
     */
    override fun onEvent(event: MessageEvent?) {
        super.onEvent(event)
        if (event!!.code == CmdType.CMD_R_4223.CODE) {
            dismissDialog()
            // An empty payload means nothing is bound, so the empty-state view replaces the data
            // view.
            if (event!!.data.toString().isEmpty()) {

                requireView().findViewById<LinearLayout>(R.id.dataContent).visibility = View.GONE
                requireView().findViewById<TextView>(R.id.noData).visibility = View.VISIBLE
            } else {
                authFourmBean = Gson().fromJson(event.data.toString(), AuthFourmBean::class.java)
                // A record whose presenter id is null or empty is treated the same as no record.
                if (authFourmBean!!.getsForumPresenterId().isNullOrEmpty()) {

                    requireView().findViewById<LinearLayout>(R.id.dataContent).visibility =
                        View.GONE
                    requireView().findViewById<TextView>(R.id.noData).visibility =
                        View.VISIBLE
                } else {
                    requireView().findViewById<LinearLayout>(R.id.dataContent).visibility =
                        View.VISIBLE
                    requireView().findViewById<TextView>(R.id.noData).visibility =
                        View.GONE
                    requireView().findViewById<TextView>(R.id.account).text =
                        authFourmBean!!.getsAccount()
                    // The display name comes from the local contact table; if the id is not found,
                    // the name view keeps its previous text.
                    val userInfo = DataBaseTool.getContactInfoByUserId(authFourmBean!!.getsForumPresenterId())
                    if (userInfo != null) {
                        requireView().findViewById<TextView>(R.id.name).text =
                                activity!!.getString(R.string.auth_name, userInfo.sName)

                    }
                    // time is inserted into the add_time format string as it stands, without any
                    // parsing.
                    requireView().findViewById<TextView>(R.id.time).text =
                            activity!!.getString(R.string.add_time, authFourmBean!!.time)

                }
            }

        } else if (event.code == CmdType.CMD_R_4231.CODE) {
            dismissDialog()
            if (event.data.toString().length > 0) {
                val authAccountBean = Gson().fromJson(event.data.toString(), AuthAccountBean::class.java)!!
                // A non-empty user id means the account already exists, so the user just confirms
                // binding it.
                if (authAccountBean.getsUserId().length > 0) {
                    val dialogExit = AddAuthPhoneExitDialog(activity)
                    dialogExit.show()
                    // Confirming sends 2222 with the found user, then shows loading and requests a
                    // refresh; the dialog cannot be cancelled, so only its buttons close it.
                    dialogExit.resourceBuilder!!.initDate(authAccountBean.getsAccount(), authAccountBean.getsName(), authAccountBean.getnGender()).setRightBtnClickListener(object : AddAuthPhoneExitDialog.OnButtonClickListener {
                        override fun onClickListener() {


                            val has = HashMap<String, String>()
                            has["sMeetingId"] = mettingId
                            has["sUserId"] = authAccountBean.getsUserId()
                            has["sAccount"] = authAccountBean.getsAccount()
                            has["sName"] = authAccountBean.getsName()
                            NativeCaller.getInstance().sendEvent(CmdType.CMD_S_2222.CODE, Gson().toJson(has))
                            dialogExit.dismiss()
                            showDialog()
                            NativeCaller.getInstance().sendEvent(CmdType.CMD_S_2219.CODE, mettingId)

                        }

                    }).setDialogCancelable(false)

                } else {
                    // Otherwise the account is unknown, and a name and gender must be entered to
                    // create it before it can be bound.
                    val dialogExit = AddAuthPhoneUnexitDialog(activity)
                    dialogExit.show()
                    dialogExit.resourceBuilder!!.setRightBtnClickListener(object : AddAuthPhoneUnexitDialog.OnButtonClickListener {
                        override fun onClickListener() {

                            // A missing name keeps the dialog open with a toast.
                            if (dialogExit.getNameText() == null || dialogExit.getNameText()!!.isEmpty()) {
                                showCenterToast(getString(R.string.please_input_name))
                                return
                            }
                            val has = HashMap<String, String>()
                            has.put("sAccount", authAccountBean.getsAccount())
                            has.put("sName", dialogExit.getNameText())
                            has.put("nGender", dialogExit.getSexText())
                            // The creation request goes to 2221; its reply is handled as
                            // CMD_R_4232 below.
                            NativeCaller.getInstance().sendEvent(CmdType.CMD_S_2221.CODE, Gson().toJson(has))
                            showDialog()
                            dialogExit.dismiss()

                        }

                    }).setDialogCancelable(false)!!.initDate(authAccountBean.getsAccount())
                }
            }
        } else if (event.code == CmdType.CMD_R_4232.CODE) {
            // 4232 carries the created account, which is bound at once through 2222; the loading
            // dialog shown at creation is not closed in this branch.
            val authAccountBean = Gson().fromJson(event.data.toString(), AuthAccountBean::class.java)!!
            val has = HashMap<String, String>()
            has["sMeetingId"] = mettingId
            has["sUserId"] = authAccountBean.getsUserId()
            has["sAccount"] = authAccountBean.getsAccount()
            has["sName"] = authAccountBean.getsName()
            NativeCaller.getInstance().sendEvent(CmdType.CMD_S_2222.CODE, Gson().toJson(has))


        } else if (event.code == CmdType.CMD_R_4025.CODE) {
            // 4025 closes the loading dialog and requests the forum data again, so the view
            // reflects the latest binding.
            dismissDialog()
            NativeCaller.getInstance().sendEvent(CmdType.CMD_S_2219.CODE, mettingId)

        }


    }


}
