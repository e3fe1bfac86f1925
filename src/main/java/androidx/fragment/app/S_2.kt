package androidx.fragment.app

import androidx.activity.result.contract.ActivityResultContracts

/** Kind 3: the contract that launches an IntentSender and returns its ActivityResult. */
fun S_2(kind: Int) = ActivityResultContracts.StartIntentSenderForResult()
