package com.prirero.android.models.block;

import com.prirero.android.modules.meeting.MeetingBlockCreator;
import com.prirero.android.modules.meeting.data.MeetingContent;

/** A meeting block ("block_meeting"): the meeting's title, place, time, status and participants. */
public class MeetingBlockInfo extends BlockInfo<MeetingContent, MultipleActionBlockData<MeetingContent>> {
    @Override
    public BlockCreator getNewBlockCreator() {
        return new MeetingBlockCreator().withUpdatedBlockInfo(this);
    }
}
