/*
 * Landscape notes screen that edits a list of notes loaded from the local database, shows a
 * search-filtered subset in a RecyclerView and keeps one selected note in the editor fields.
 * initData loads every note into allNoteListData and binds the adapter to noteListData, then calls
 * initPageData. initPageData rebuilds the filtered list from the search text, saves the outgoing
 * selection, selects the first match and refreshes the editor and view visibility. The title and
 * content watchers write edits straight into the selected entry. saveNoteData persists a new or
 * changed note and sends it to the native side, and updateVersion then bumps a per-user counter in
 * shared preferences.
 */
package com.velvara.meeting.activity

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager

import com.alibaba.android.arouter.facade.annotation.Route
import com.google.gson.Gson
import com.velvara.common.bean.MessageEvent
import com.velvara.common.newbase.BaseActivity
import com.velvara.common.utils.DateTimeUtils
import com.velvara.common.utils.DialogUtils
import com.velvara.common.utils.GlobalInstance
import com.velvara.common.utils.KeyboardUtils
import com.velvara.common.utils.SPUtils
import com.velvara.common.widget.MessageTipDialog
import com.velvara.constants.CmdType
import com.velvara.meeting.R
import com.velvara.meeting.adapter.NoteAdapter
import com.velvara.meeting3d.nativecaller.NativeCaller
import com.velvara.sqlite.DataBaseTool
import com.velvara.sqlite.entity.NoteEntity
import kotlinx.android.synthetic.main.activity_note.*

@Route(path = "/metting/landNoteActivity", name = "笔记")
public class LandNoteActivity : BaseActivity() {

    // Assigned only in initData, so every watcher and method that calls notifyDataSetChanged must
    // run after initData.
    lateinit var adapter: NoteAdapter
    // Note shown in the editor. It is the same object held in both lists, so writes into the list
    // entries change it too. It is null when no note matches the search and right after a
    // deletion.
    var selectNoteEntity: NoteEntity? = null
    // Every note loaded from the database plus unsaved new ones. A newly added note goes in at
    // index 0.
    var allNoteListData = mutableListOf<NoteEntity>()
    // Filtered view of allNoteListData handed to the adapter. It is cleared and refilled in place
    // so the adapter keeps the same list instance.
    private var noteListData = mutableListOf<NoteEntity>()
    override fun getLayoutResId() = R.layout.activity_note

    override fun isRegisterEventBus(): Boolean {
        return true
    }

    override fun isLand(): Boolean {
        return true
    }

    override fun isSupportCommonToolbar(): Boolean {
        return false
    }

    // The title is set here because isSupportCommonToolbar returns false, so the screen's own
    // title view is used.
    override fun initView() {
        titleTextView.text = getString(R.string.note_title)
    }

    override fun initListener() {
        // This handler and several below only hide the search keyboard, so tapping elsewhere
        // dismisses it.
        titleTextView.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                KeyboardUtils.hideSoftInputFromWindow(searchEdit)
            }

        })

        closeBtn.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                // Saving before finish keeps the last edit of the selected note from being lost.
                saveNoteData()
                finish()
            }

        })

        noteContent.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                KeyboardUtils.hideSoftInputFromWindow(searchEdit)
            }

        })

        noteRecycle.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                KeyboardUtils.hideSoftInputFromWindow(searchEdit)

            }
        })

        addNewNote.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                KeyboardUtils.hideSoftInputFromWindow(searchEdit)
                // Only one empty note may exist at a time
                allNoteListData.forEach {
                    // For example, adding twice in a row hits the first blank note on the second
                    // tap and only shows the toast.
                    if (it.content == "" && it.title == "") {
                        showCenterToast(getString(R.string.has_new_note_toast))
                        return
                    }
                }

                // The id comes from the current time, so two notes added at different times get
                // different ids.
                val note = NoteEntity(
                    DateTimeUtils.getNowDateForId(DateTimeUtils.DatePattern.ALL_TIME),
                    "",
                    "",
                    ""
                )
                // The note is not written to the database here. saveNoteData skips a note that is
                // absent from the database while its title and content are both empty, so the note
                // is stored only once it has text.
                allNoteListData.add(0, note)
                // With an empty search the new note sits at index 0 and becomes the selection,
                // after the previous selection is saved.
                initPageData()
            }

        })

        delNote.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                KeyboardUtils.hideSoftInputFromWindow(searchEdit)
                var dialog = DialogUtils.showMessageTipsDialog(this@LandNoteActivity)
                dialog.resourceBuilder
                    .setTitleText(getString(R.string.del_note_dialog_title))
                    .setContentText(getString(R.string.del_note_dialog_content))
                    .setLeftBtnClickListener(object : MessageTipDialog.OnButtonClickListener {
                        override fun onClickListener() {
                            dialog.dismiss()
                        }
                    })
                    .setRightButtonText(getString(R.string.del_note_dialog_btn))
                    .setRightBtnClickListener(object : MessageTipDialog.OnButtonClickListener {
                        override fun onClickListener() {
                            // Finds the selected note in the master list by id. If ids repeat, the
                            // last match wins.
                            var checkIndex = -1
                            for (index in 0 until allNoteListData.size) {
                                if (selectNoteEntity!!.id == allNoteListData[index].id) {
                                    checkIndex = index
                                }
                            }
                            if (checkIndex != -1 && allNoteListData.size > checkIndex) {
                                allNoteListData.removeAt(checkIndex)
                            }
                            // A note with id "-1" is only dropped from the list. Any other id is
                            // also announced to the native side, removed from the database and
                            // counted in the version.
                            if (selectNoteEntity?.id != "-1") {
                                NativeCaller.getInstance()
                                    .sendEvent(
                                        CmdType.CMD_S_2303.CODE,
                                        selectNoteEntity?.id
                                    )
                                DataBaseTool.delNoteData(selectNoteEntity?.id)
                                updateVersion()
                            }
                            dialog.dismiss()
                            // The selection is cleared before initPageData, because initPageData
                            // first calls saveNoteData. Otherwise a deleted note with text would
                            // be found absent from the database and saved again.
                            selectNoteEntity = null
                            initPageData()
                        }
                    })
            }

        })

        copyNote.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                KeyboardUtils.hideSoftInputFromWindow(searchEdit)
                copyContent()
            }
        })

        noteTitle.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            // Copies the title into the entry whose id matches the selection. The setText calls in
            // initCheckNoteData also fire this watcher, which writes back the same value.
            override fun afterTextChanged(s: Editable?) {
                for (index in 0 until allNoteListData.size) {
                    if (allNoteListData[index].id == selectNoteEntity?.id) {
                        allNoteListData[index].title = noteTitle.text.toString()
                    }
                }
                // The list row shows the title, so it is refreshed on every keystroke.
                adapter.notifyDataSetChanged()
            }

        })

        checkNoteContent.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            // Does the same as the title watcher, but for the content field.
            override fun afterTextChanged(s: Editable?) {
                for (index in 0 until allNoteListData.size) {
                    if (allNoteListData[index].id == selectNoteEntity?.id) {
                        allNoteListData[index].content = checkNoteContent.text.toString()
                    }
                }
                adapter.notifyDataSetChanged()
            }

        })

        searchEdit.setOnEditorActionListener(object : TextView.OnEditorActionListener {
            override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
                // 6 = EditorInfo.IME_ACTION_DONE
                if (actionId == 6) {
                    // Only an exact title match within the filtered list selects a note. The
                    // current note is saved before the selection moves.
                    noteListData.forEachIndexed { index, noteEntity ->
                        if (noteEntity.title == searchEdit.text.toString()) {
                            saveNoteData()
                            selectNoteEntity = noteEntity
                            initCheckNoteData()
                        }
                    }
                }
                // Returning false leaves the action unconsumed, so the default IME behaviour still
                // runs.
                return false
            }
        })

        searchEdit.addTextChangedListener(object: TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // Each change to the search text refilters the list and reselects its first entry.
                initPageData()
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

        })
    }

    override fun initData() {
        var noteDataBases = DataBaseTool.getNoteData()
        allNoteListData.clear()
        allNoteListData.addAll(noteDataBases)
        noteRecycle.layoutManager = LinearLayoutManager(this)
        adapter = NoteAdapter(this, noteListData)
        noteRecycle.adapter = adapter
        // Saves the outgoing note before switching, so edits made to it are stored before another
        // note fills the editor.
        adapter.setOnItemChildClick { position ->
            KeyboardUtils.hideSoftInputFromWindow(searchEdit)
            saveNoteData()
            selectNoteEntity = noteListData[position]
            initCheckNoteData()
        }

        initPageData()
    }

    override fun receiveEvent(event: MessageEvent) {
        super.receiveEvent(event)
        when (event.code) {
            // Reloads the whole list from the database and refilters it. The selection is dropped
            // first so its stale copy is not saved over the reloaded one; unsaved notes and edits
            // in memory are lost.
            CmdType.CMD_R_4261.CODE -> {
                var noteDataBases = DataBaseTool.getNoteData()
                selectNoteEntity = null
                allNoteListData.clear()
                allNoteListData.addAll(noteDataBases)
                initPageData()
            }
            CmdType.CMD_R_4262.CODE -> {

            }
            CmdType.CMD_R_4263.CODE -> {

            }
            CmdType.CMD_R_4264.CODE -> {

            }
        }
    }

    // Filters by substring of the title, with case-sensitive matching. For example, search "plan"
    // over titles "plan A", "Notes" and "my plan" keeps "plan A" and "my plan" and selects "plan
    // A".
    internal fun initPageData() {
        noteListData.clear()
        if (searchEdit.text.toString() == "") {
            noteListData.addAll(allNoteListData)
        } else {
            for (index in allNoteListData) {
                if (index.title.contains(searchEdit.text.toString())) {
                    noteListData.add(index)
                }
            }
        }
        if (noteListData.size > 0) {
            // saveNoteData is called while selectNoteEntity still points at the old note, so that
            // note is persisted before the selection is replaced.
            saveNoteData()
            selectNoteEntity = noteListData[0]
        } else {
            saveNoteData()
            selectNoteEntity = null
        }
        initCheckNoteData()
        initViewStatus()
        adapter.notifyDataSetChanged()
    }

    // Stores the selected note locally and sends it to the native side when it is new or changed
    private fun saveNoteData() {
        // Compares against the stored copy. If the title or content differs, the note is sent and
        // saved. If it is absent and has text, it gets an update time, is saved and is sent. If it
        // is stored and unchanged, nothing happens.
        selectNoteEntity?.run {
            val noteEntity = DataBaseTool.getNote(selectNoteEntity!!.id)
            if (noteEntity != null && (noteEntity.content != selectNoteEntity!!.content || noteEntity.title != selectNoteEntity!!.title)) {
                val noteMap = kotlin.collections.hashMapOf<String, String>()
                noteMap["id"] = selectNoteEntity!!.id
                noteMap["title"] = selectNoteEntity!!.title
                noteMap["content"] = selectNoteEntity!!.content

                NativeCaller.getInstance()
                    .sendEvent(CmdType.CMD_S_2302.CODE, Gson().toJson(noteMap))
                DataBaseTool.saveNote(selectNoteEntity)
                updateVersion()
            } else if (noteEntity == null) {
                if (selectNoteEntity!!.content == "" && selectNoteEntity!!.title == "") {
                    return
                }

                val noteMap = hashMapOf<String, String>()
                noteMap["id"] = selectNoteEntity!!.id
                noteMap["title"] = selectNoteEntity!!.title
                noteMap["content"] = selectNoteEntity!!.content

                // updateTime is only set in the first-save branch. The changed-note branch leaves
                // it as it is.
                selectNoteEntity!!.updateTime = DateTimeUtils.getNowDate(DateTimeUtils.DatePattern.ALL_TIME)
                DataBaseTool.saveNote(selectNoteEntity)
                NativeCaller.getInstance()
                    .sendEvent(CmdType.CMD_S_2302.CODE, Gson().toJson(noteMap))
                updateVersion()
            }
        }
    }

    // Reads the counter stored under the user id plus "noteVersion". A missing or empty value
    // becomes "0", and otherwise the value is incremented, so "4" becomes "5". A logged-in user is
    // required because of the user!! access.
    internal fun updateVersion() {
        var version =
            SPUtils.get(GlobalInstance.getInstance().user!!.sUserID + "noteVersion", "").toString()
        SPUtils.put(
            GlobalInstance.getInstance().user!!.sUserID + "noteVersion",
            if (version.isNullOrEmpty()) {
                0
            } else {
                version.toInt() + 1
            }.toString()
        )
    }

    private fun initCheckNoteData() {
        // With nothing to show, the editor is hidden and the fields keep their last text.
        if (noteListData.size == 0) {
            adapter.notifyDataSetChanged()
            itemNoteView.visibility = View.GONE
            return
        } else {
            itemNoteView.visibility = View.VISIBLE
        }
        // Beyond this point selectNoteEntity must be non-null. initPageData guarantees this by
        // selecting noteListData[0] whenever the list is non-empty.
        var id = selectNoteEntity!!.id
        // Passing the id lets the adapter highlight the selected row.
        adapter.setSelectId(id)
        adapter.notifyDataSetChanged()
        noteTitle.setText(selectNoteEntity!!.title)
        // Puts the cursor at the end of the title.
        noteTitle.setSelection(selectNoteEntity!!.title.length)
        checkNoteContent.setText(selectNoteEntity!!.content)
    }

    private fun copyContent() {
        try {
            var cm: ClipboardManager =
                getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            var content: String? = null
            if (noteTitle != null) {
                content = noteTitle.text.toString()
            }
            if (checkNoteContent != null) {
                // Title and content are joined with no separator. For example, "Plan" and "Buy
                // milk" become "PlanBuy milk".
                content += checkNoteContent.text.toString()
            }

            if (!TextUtils.isEmpty(content)) {
                var mClipData = ClipData.newPlainText("Label", content)
                cm.setPrimaryClip(mClipData)
            }
            // The toast is shown even when nothing was copied.
            showCenterTitleToast(
                getString(R.string.copy_content),
                getString(R.string.copy_title)
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun initViewStatus() {
        // The empty-state view depends on the master list, while the editor depends on the
        // filtered list.
        if (allNoteListData.size == 0) {
            noteNoDataVew.visibility = View.VISIBLE
            itemNoteView.visibility = View.GONE
        } else {
            noteNoDataVew.visibility = View.GONE
            itemNoteView.visibility = View.VISIBLE
        }

        // This check overrides the editor visibility set just above. When notes exist but none
        // match the search, the empty-state view stays hidden and the editor is hidden too.
        if (noteListData.size == 0) {
            itemNoteView.visibility = View.GONE
        } else {
            itemNoteView.visibility = View.VISIBLE
        }
    }
}
