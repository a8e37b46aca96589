// The page script of the AjaxRenderer: posts the form of the screen back to ESP and runs the
// answer (espReplace with the screen's new HTML, then the queued statements).
var espBusy = false;

function espForm() {
  return document.getElementById('esp_form');
}

function espSet(name, value) {
  var field = espForm().elements[name];
  if (field) field.value = value == null ? '' : value;
}

function espIsMultipart() {
  return espForm().querySelector('.esp-screen[data-multipart="true"]') != null;
}

// Starts the screen: the Enter key in a field clicks the default action.
function espInit() {
  var form = espForm();
  if (!form || form.espStarted) return;
  form.espStarted = true;
  form.addEventListener('keydown', function (e) {
    if (e.key != 'Enter' || !e.target || e.target.tagName == 'TEXTAREA' || e.target.tagName == 'BUTTON') return;
    var buttons = form.querySelectorAll('button.esp-default');
    for (var i = buttons.length - 1; i >= 0; i--) {
      if (!buttons[i].disabled && buttons[i].offsetParent != null) {
        e.preventDefault();
        espAction(buttons[i]);
        return;
      }
    }
  });
}

// A click on an action: asks its confirmation, runs its script, opens its address or posts it.
function espAction(button) {
  var data = button.dataset;
  if (data.confirm && !window.confirm(data.confirm)) return;
  if (data.script) {
    new Function(data.script)();
    if (!data.page && !data.method) return;
  }
  if (data.url && !data.page && !data.method) {
    window.open(data.url, '_blank');
    return;
  }
  var menu = button.closest('[data-context]');
  espSet('esp_context', menu ? menu.dataset.context : '');
  espSubmit(button.id, data.page, data.method, data.download == 'true', '');
}

// A changed field whose object listens to the event.
function espEvent(field, event) {
  espSet('esp_context', '');
  espSubmit(field.id, '', '', false, event);
}

function espSubmit(aid, page, method, download, event) {
  if (espBusy) return;
  var form = espForm();
  espSet('esp_aid', aid);
  espSet('esp_page', page);
  espSet('esp_action', method);
  espSet('event', event);
  var multipart = espIsMultipart();
  if (download) {
    // A file comes back: a plain post into the hidden frame, the page stays.
    form.action = 'controller' + (multipart ? '?multipart=true' : '');
    form.enctype = multipart ? 'multipart/form-data' : 'application/x-www-form-urlencoded';
    form.target = 'esp_download';
    form.submit();
    form.target = '';
    return;
  }
  espBusy = true;
  document.body.style.cursor = 'wait';
  var data = new FormData(form);
  var request = new XMLHttpRequest();
  request.open('POST', 'controller?updates=true' + (multipart ? '&multipart=true' : ''));
  request.onload = function () {
    espBusy = false;
    document.body.style.cursor = '';
    if (request.status == 200 && (request.getResponseHeader('Content-Type') || '').indexOf('javascript') >= 0) {
      new Function(request.responseText)();
    } else {
      document.open();
      document.write(request.responseText);
      document.close();
    }
  };
  request.onerror = function () {
    espBusy = false;
    document.body.style.cursor = '';
    window.alert('The server did not answer.');
  };
  if (multipart) {
    request.send(data);
  } else {
    request.setRequestHeader('Content-Type', 'application/x-www-form-urlencoded; charset=UTF-8');
    request.send(new URLSearchParams(data).toString());
  }
}

// The answer of an update: the screen's new HTML.
function espReplace(html) {
  document.getElementById('esp_screen').innerHTML = html;
}

function espNavigate(url) {
  window.location.href = url;
}

function espFocus(id) {
  var field = document.getElementById(id);
  if (field && field.focus) field.focus();
}

// Closes the window of a page that an other application opened.
function closeTop() {
  window.top.close();
}
