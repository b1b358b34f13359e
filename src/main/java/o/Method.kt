package o

import com.fasterxml.jackson.annotation.JsonIgnoreProperties

/** The answer to the opened-invitation log (RemoteApi.postOpenedInviteLog); none of its fields is read. */
@JsonIgnoreProperties(ignoreUnknown = true)
class Method
